/*
 * Closes SettingsActivity's logout dialog without logging out or changing any stored state.
 */
package com.renvaza.hjhvh.ui.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SettingsActivity settingsActivity;

    DismissClickListener(SettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(View v) {
        settingsActivity.logoutDialog.dismiss();
    }
}
