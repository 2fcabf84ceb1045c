package com.renvaza.hjhvh.ui.activity;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

class ScanStateListener implements DecoratedBarcodeView.TorchListener {

    final ScanActivity activity;

    ScanStateListener(ScanActivity activity) {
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
