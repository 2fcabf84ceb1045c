/*
 * Logs a user in with a phone number and an SMS code. The get-code button first checks the number
 * with the server through checkUserValid, whose answer goes to VerifyPhoneCallback, and
 * sendVerificationCode asks SMSSDK for a code. The sign-in button submits the typed code to
 * SMSSDK, whose events reach the SmsVerifyHandler registered in loadData. attemptLogin validates
 * the form, and requestLogin then posts the phone and device IMEI, which needs READ_PHONE_STATE;
 * if that permission is missing, onPermissionResult resumes attemptLogin once it is granted.
 */
package com.renvaza.hjhvh.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.TagAliasCallback;
import cn.smssdk.SMSSDK;

import app.network.HttpMethod;
import app.ui.BaseActivity;
import app.util.FileUtils;
import app.util.PrefsStore;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.VerifyPhoneNumberResult;
import com.renvaza.hjhvh.parser.LoginInfoParser;
import com.renvaza.hjhvh.parser.VerifyPhoneNumberResultParser;
import com.renvaza.hjhvh_base.bean.VolleyRequest;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

/**
 * A login screen that offers login via phone number and SMS verification code.
 */
public class LoginActivity extends BaseActivity {

    /**
     * id to handle the registered permission request.
     */
    private final int permissionRequestCode = 1;

    private final int codeSentState = 10;
    private final int codeVerifiedState = 11;
    private final int userCheckState = 12;
    private final int loginRequestCode = 1001;
    PrefsStore prefsHelper;
    EditText codeInput;
    TextView getCodeView;
    List<HashMap<String, Object>> extraData;
    private final String aliasKey = "alias";
    private final String tagsKey = "tags";
    private Button signInButton;
    /**
     * Passed as the country argument to every SMSSDK call in this class.
     */
    private String countryCode = "+86";
    private EditText phoneInput;

    Context context = this;
    private RequestCallback<VerifyPhoneNumberResult> verifyCallback = new VerifyPhoneCallback(this);


    /**
     * Returns what requestPermissionsIfNeeded gives for READ_PHONE_STATE under request code 1, the
     * code that onPermissionResult checks for.
     */
    private boolean hasPhonePermission() {
        return requestPermissionsIfNeeded(new String[]{Manifest.permission.READ_PHONE_STATE}, permissionRequestCode);
    }

    /**
     * The handler registered here stays registered until onDestroy unregisters all SMSSDK event
     * handlers.
     */
    private void registerSmsCallbacks() {
        SMSSDK.registerEventHandler(new SmsVerifyHandler(this));
        //get supported countries list
        SMSSDK.getSupportedCountries();
    }

    /**
     * Uses the phone field as it stands, without running isValidPhone.
     */
    final void sendVerificationCode() {
        String phoneNum = phoneInput.getText().toString();
        SMSSDK.getVerificationCode(countryCode, phoneNum);
    }

    /**
     * Posts the phone field as "cell". The parsed VerifyPhoneNumberResult goes to verifyCallback,
     * with the boolean argument of sendRequest set.
     */
    private void checkUserValid() {
        String phoneNum = phoneInput.getText().toString();
        VolleyRequest request = new VolleyRequest();
        request.context = context;
        request.requestUrl = R.string.url_test_user_valid;
        HashMap<String, Object> data = new HashMap<>();
        data.put("cell", phoneNum);
        request.requestData = data;
        request.parser = new VerifyPhoneNumberResultParser();
        sendRequest(request, verifyCallback, true, HttpMethod.post);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    private boolean isValidPassword(String password) {
        return true;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start the screen from a Context that is not an Activity.
     */
    public static void launchNewTask(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Login as the only page of a new task: the pages of the user logged out are gone. */
    public static void launchClearTask(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * NumberFormat.parse only needs the text to begin with a number and throws ParseException
     * otherwise. So "abc" is rejected while "12ab" still parses. The length check then accepts
     * exactly 11 characters, or the literal "123456".
     */
    private boolean isValidPhone(String phone) {
        try {
            NumberFormat.getInstance().parse(phone);
        } catch (ParseException e) {
            return false;
        }
        return phone.length() == 11 || "123456".equals(phone);
    }

    @SuppressWarnings("unchecked")
    private void requestLogin(final String phone) {
        // Without the permission the login stops here. onPermissionResult calls attemptLogin again
        // once the permission is granted, which revalidates the form before this runs again.
        if (!hasPhonePermission()) return;
        VolleyRequest request = new VolleyRequest();
        request.context = context;
        request.requestUrl = R.string.url_login;
        request.parser = new LoginInfoParser();
        HashMap<String, Object> data = new HashMap<>();
        data.put("userName", phone);
        // The typed code is not part of this request; passWord is always an empty string.
        data.put("passWord", "");
        // The same IMEI is posted here and handed, with the phone, to LoginCallback.
        final String imei = FileUtils.getImei(context);
        data.put("imei", imei);
        request.requestData = data;
        RequestCallback callback2 = new LoginCallback(this, phone, imei);
        sendRequest(request, callback2, true, HttpMethod.post);
    }

    /**
     * Both checks run before anything is sent. The phone check comes second, so its field takes
     * focus when both fail. isValidPassword returns true, so only phone errors can cancel this
     * login.
     */
    final void attemptLogin() {
        boolean cancel = false;
        View focusView = null;
        // Store values at the time of the login attempt.
        String phone = phoneInput.getText().toString();
        String password = codeInput.getText().toString();
        // Check for a valid password, if the user entered one.
        if (!TextUtils.isEmpty(password) && !isValidPassword(password)) {
            FileUtils.showToast(context, getString(R.string.error_invalid_password));
            focusView = codeInput;
            cancel = true;
        }
        // Check for a valid phone number.
        if (TextUtils.isEmpty(phone)) {
            FileUtils.showToast(context, getString(R.string.error_field_required));
            focusView = phoneInput;
            cancel = true;
        } else if (!isValidPhone(phone)) {
            FileUtils.showToast(context, getString(R.string.error_invalid_phone));
            focusView = phoneInput;
            cancel = true;
        }
        if (cancel) {
            // There was an error; don't attempt login and focus the
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Send the login request.
            requestLogin(phone);
        }
    }

    @Override
    protected void handleClick(View v) {
        // The phone is validated before either button acts, so an empty or malformed number stops
        // both the code request and the sign-in.
        String phone = phoneInput.getText().toString();
        View focusView = null;
        if (TextUtils.isEmpty(phone)) {
            FileUtils.showToast(context, getString(R.string.error_field_required));
            focusView = phoneInput;
        } else if (!isValidPhone(phone)) {
            FileUtils.showToast(context, getString(R.string.error_invalid_phone));
            focusView = phoneInput;
        } else if (signInButton == v) {
            String password = codeInput.getText().toString();
            // isValidPassword accepts every string, so this error appears only for an empty code.
            if (TextUtils.isEmpty(password) || !isValidPassword(password)) {
                FileUtils.showToast(context, getString(R.string.error_invalid_password));
                focusView = codeInput;
            } else {
                // No login request is made here; the outcome of this submission arrives at the
                // SMSSDK event handler.
                SMSSDK.submitVerificationCode(countryCode, phone, password);
                return;
            }
        } else if (getCodeView == v) {
            checkUserValid();
            return;
        }
        if (focusView != null) focusView.requestFocus();
    }

    @Override
    public boolean onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a single-permission grant under request code 1 resumes the login; any other result
        // returns false.
        if (requestCode == permissionRequestCode && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // has gotten the permission to read phone state.
            attemptLogin();
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch-down hides the soft keyboard for the focused view before normal dispatch
        // continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            FileUtils.hideKeyboard(context, v);
        }
        return super.dispatchTouchEvent(ev);
    }

    // SmsVerifyHandler, LoginCallback and AliasTagCallback post their message codes here.
    Handler handler = new LoginHandler(this);


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in registerSmsCallbacks.
        SMSSDK.unregisterAllEventHandler();
        dismissLoading();
    }

    boolean aliasRetried = false;
    int countdownSeconds = 60;

    @Override
    protected void initData() {
        // Set up the login form.
        phoneInput = findViewById(R.id.et_phone);
        phoneInput.requestFocus();
        phoneInput.setFocusable(true);
        codeInput = findViewById(R.id.et_verification_code);
        signInButton = findViewById(R.id.email_sign_in_button);
        getCodeView = findViewById(R.id.tv_get_code);

    }

    @Override
    protected void bindViews() {
        setContentView(R.layout.activity_login);
        prefsHelper = new PrefsStore(context);
    }

    @Override
    protected void loadData() {
        registerSmsCallbacks();
    }

    @Override
    protected void setListeners() {
        // Log in from the keyboard action of the code input, as the sign-in button does.
        codeInput.setOnEditorActionListener((v, id, event) -> {
            if (id == R.id.login || id == EditorInfo.IME_NULL) {
                handleClick(signInButton);
                return true;
            }
            return false;
        });

        signInButton.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
    }

    TagAliasCallback aliasCallback = new AliasTagCallback(this);

}
