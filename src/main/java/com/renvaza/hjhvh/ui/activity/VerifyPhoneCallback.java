/*
 * Picks the next login step from the phone number check reply in LoginActivity.
 */
package com.renvaza.hjhvh.ui.activity;

import app.ui.BaseActivity;
import app.util.FileUtils;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.VerifyPhoneNumberResult;

class VerifyPhoneCallback implements BaseActivity.RequestCallback<VerifyPhoneNumberResult> {
    final LoginActivity activity;

    VerifyPhoneCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(VerifyPhoneNumberResult data, boolean isSuc) {
        // A failed request or a null body does nothing and shows no toast.
        if (!isSuc || data == null) {
            return;
        }
        int loginType = data.getResult();
        // Result 0 means the number is rejected. A negative result goes straight to the login
        // attempt, and a positive result sends a verification code, so for example 2 sends a code
        // and -1 logs in.
        if (loginType == 0) {
            FileUtils.showToast(activity.context,
                    activity.getString(R.string.error_invalid_number));
        } else if (loginType < 0) {
            activity.attemptLogin();
        } else {
            activity.sendVerificationCode();
        }
    }

    @Override
    public void onLoadingChanged(boolean isCompleted) {
    }
}
