/*
 * Pushes the latest MQTT state into the straight-arm fragment on the handler's thread. A what-0
 * message looks the fragment up in the activity's cache by class simple name. If that tab was
 * never opened, the message does nothing.
 */
package com.renvaza.hjhvh.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.renvaza.hjhvh.f.fragment.StraightArmStateFragment;

class VehicleInfoHandler extends Handler {
    final VehicleInfoActivity activity;

    VehicleInfoHandler(VehicleInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            StraightArmStateFragment fragment = (StraightArmStateFragment) activity.fragments.get(StraightArmStateFragment.class.getSimpleName());
            if (fragment != null) {
                fragment.showVehicleState(activity.stateInfo);
            }
        }
    }
}
