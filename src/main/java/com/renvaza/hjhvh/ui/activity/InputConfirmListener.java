/*
 * Dialog button handler that reads the text typed into the given field and hands it to the scan
 * screen as its result.
 */
package com.renvaza.hjhvh.ui.activity;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

class InputConfirmListener implements DialogInterface.OnClickListener {

    final ScanActivity scanActivity;

    final EditText inputText;
    InputConfirmListener(ScanActivity scanActivity, EditText inputText) {
        this.scanActivity = scanActivity;
        this.inputText = inputText;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Editable input = inputText.getText();
        // An empty or null entry is ignored, so the dialog closes without returning anything.
        if (!TextUtils.isEmpty(input)) {
            String vin = input.toString();
            scanActivity.returnResult(vin);
        }
    }
}
