package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for JPush's (Jiguang push SDK) TagAliasCallback, which no public registry serves.
 * Only the member the app calls.
 */
public interface TagAliasCallback {

    /**
     * @param responseCode 0 on success (6002 is the SDK's timeout code)
     */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
