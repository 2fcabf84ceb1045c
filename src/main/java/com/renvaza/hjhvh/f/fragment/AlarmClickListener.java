/*
 * Shows a message dialog when a view is clicked, with text built from the
 * StraightArmVehiclesStateInfo held since construction. An alarm code of 1 selects the alarm text
 * and any other code selects the error text; the fragment supplies only the Context.
 */
package com.renvaza.hjhvh.f.fragment;

import android.content.Context;
import android.view.View;

import app.util.DialogUtils;
import com.renvaza.hjhvh.bean.fast.StraightArmVehiclesStateInfo;

class AlarmClickListener implements View.OnClickListener {

    final StraightArmStateFragment fragment;
    final StraightArmVehiclesStateInfo info;

    AlarmClickListener(StraightArmStateFragment fragment, StraightArmVehiclesStateInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        Context context;
        String message;
        // Both branches take the same Context, so the alarm code decides only which text is built,
        // e.g. code 2 gives the error text.
        if (info.getAlarmCode() == 1) {
            context = fragment.getContext();
            message = StraightArmVehiclesStateInfo.createAlarmInfo(info);
        } else {
            context = fragment.getContext();
            message = StraightArmVehiclesStateInfo.createErrorInfo(info);
        }
        DialogUtils.showMessage(context, message);
    }
}
