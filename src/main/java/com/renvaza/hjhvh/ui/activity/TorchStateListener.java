/*
 * Copies the barcode view's torch state into ScanActivity.torchOn, setting it true in onTorchOn
 * and false in onTorchOff.
 */
package com.renvaza.hjhvh.ui.activity;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

class TorchStateListener implements DecoratedBarcodeView.TorchListener {

    final ScanActivity activity;

    TorchStateListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTorchOff() {
        activity.torchOn = false;
    }

    @Override
    public void onTorchOn() {
        activity.torchOn = true;
    }
}
