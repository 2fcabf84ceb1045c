package cn.smssdk;

/**
 * Stand-in for MobTech SMSSDK's EventHandler, which no public registry serves. Only the member the
 * app overrides. SMSSDK calls it on the main thread here.
 */
public class EventHandler {

    /**
     * @param event  SMSSDK.EVENT_*
     * @param result SMSSDK.RESULT_COMPLETE or an error result, when data is the Throwable
     * @param data   event data
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
