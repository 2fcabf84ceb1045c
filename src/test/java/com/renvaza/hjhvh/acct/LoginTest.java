/*
 * Drives the login screen under Robolectric against the test backend. Each test starts
 * LoginActivity, types a phone number, clicks, then uses waitFor for the server's replies. Covered
 * cases: a number that logs in directly on the get-code click, one that needs the SMS code, and
 * refusal of short and unknown numbers. assertLoggedInAs checks the outcome common to both
 * successful paths: the activity finishes, MainActivity is started, the user is saved in
 * preferences and the push alias is set from the user id.
 */
package com.renvaza.hjhvh.acct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.util.PrefsStore;

import cn.jpush.android.api.JPushInterface;
import cn.smssdk.SMSSDK;

import com.renvaza.hjhvh.AppTest;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.ui.activity.LoginActivity;
import com.renvaza.hjhvh.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J3 log in by phone (and J4's alias set at login). */
public class LoginTest extends AppTest {

    private LoginActivity login;

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private void click(int id) {
        login.findViewById(id).performClick();
        // Idling runs what the click posted, such as a toast, before the asserts; replies from the
        // server still need waitFor.
        shadowOf(login.getMainLooper()).idle();
    }

    private void assertLoggedInAs(String phone, int userId) {
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        PrefsStore prefs = new PrefsStore(app);
        assertEquals(phone, prefs.getString("user_phone", null));
        assertEquals(userId, prefs.getInt("user_id", 0));
        // The alias is the user id as a string, so user 2 gives "2".
        assertEquals(String.valueOf(userId), JPushInterface.currentAlias());
        assertTrue(prefs.getBoolean("alias_and_tags", false));
    }

    @Test
    public void directLoginSavesUserAndOpensMain() {
        login = start(LoginActivity.class, new Intent());
        type(R.id.et_phone, "13900139000");
        click(R.id.tv_get_code);
        // This number needs no code: the get-code click logs it straight in, so the test only
        // waits for the activity to finish.
        waitFor(() -> login.isFinishing());
        assertLoggedInAs("13900139000", 2);
        assertEquals("李调度", new PrefsStore(app).getString("user_name", null));
    }

    @Test
    public void smsLoginRefusesWrongCodeThenAcceptsTheSentOne() {
        login = start(LoginActivity.class, new Intent());
        type(R.id.et_phone, "13800138000");
        click(R.id.tv_get_code);
        // The code is read from the SMS library's record of what it sent; that send happens after
        // a server reply on another thread, hence the wait.
        waitFor(() -> SMSSDK.lastCodeFor("13800138000") != null);
        shadowOf(login.getMainLooper()).idle();
        // The wrong code tried below is "1111" when this code is "0000" and "0000" otherwise, so
        // it never matches.
        String code = SMSSDK.lastCodeFor("13800138000");
        // the countdown runs on the get-code button
        assertFalse(login.findViewById(R.id.tv_get_code).isEnabled());

        // a wrong code sent with the keyboard's action key is checked as the button checks it
        type(R.id.et_verification_code, code.equals("0000") ? "1111" : "0000");
        ((EditText) login.findViewById(R.id.et_verification_code)).onEditorAction(EditorInfo.IME_NULL);
        shadowOf(login.getMainLooper()).idle();
        // No waitFor is used here, so the refusal is already shown once the looper has idled.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        type(R.id.et_verification_code, code);
        click(R.id.email_sign_in_button);
        waitFor(() -> login.isFinishing());
        // The SMS path saves this number as user 1.
        assertLoggedInAs("13800138000", 1);
    }

    @Test
    public void invalidNumbersAreRefused() {
        login = start(LoginActivity.class, new Intent());
        // too short: refused on the phone
        type(R.id.et_phone, "1380013");
        click(R.id.tv_get_code);
        // A too-short number is refused with no request, so its toast is present right after the
        // click.
        assertEquals(login.getString(R.string.error_invalid_phone), ShadowToast.getTextOfLatestToast());
        // well formed but unknown to the server
        type(R.id.et_phone, "13700137000");
        click(R.id.tv_get_code);
        String refused = login.getString(R.string.error_invalid_number);
        // A well-formed number needs a round trip before the server refuses it, so the test waits
        // for that toast.
        waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // Neither attempt logged in, so no phone was saved.
        assertNull(new PrefsStore(app).getString("user_phone", null));
    }
}
