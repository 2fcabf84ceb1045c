/*
 * Turns a click into a navigation Uri handed to the fragment's onUriSelected; only a click on
 * canBusImage builds one, carrying the fragment's simple class name and a fixed action path.
 */
package com.renvaza.hjhvh.f.fragment;

import android.net.Uri;
import android.view.View;

class CanBusClickListener implements View.OnClickListener {

    final StraightArmStateFragment fragment;

    CanBusClickListener(StraightArmStateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Uri uri = null;
        if (view == fragment.canBusImage) {
            uri = new Uri.Builder()
                    .fragment(fragment.getClass().getSimpleName())
                    .appendPath("action_zhibi_machine_state_can_bus")
                    .build();
        }

        // Reached for every click, so views other than canBusImage pass null here.
        fragment.onUriSelected(uri);
    }
}
