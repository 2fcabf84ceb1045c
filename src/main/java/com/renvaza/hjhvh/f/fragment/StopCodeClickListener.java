/*
 * Shows a message dialog in the fragment's Context with the text createStopCodeInfo builds from
 * the StraightArmVehiclesStateInfo given at construction, whichever view is clicked.
 */
package com.renvaza.hjhvh.f.fragment;

import android.view.View;

import app.util.DialogUtils;
import com.renvaza.hjhvh.bean.fast.StraightArmVehiclesStateInfo;

class StopCodeClickListener implements View.OnClickListener {

    final StraightArmStateFragment fragment;
    final StraightArmVehiclesStateInfo info;

    StopCodeClickListener(StraightArmStateFragment fragment, StraightArmVehiclesStateInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        DialogUtils.showMessage(fragment.getContext(), StraightArmVehiclesStateInfo.createStopCodeInfo(info));
    }
}
