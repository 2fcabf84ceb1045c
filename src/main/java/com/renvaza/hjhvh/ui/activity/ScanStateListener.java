package com.renvaza.hjhvh.ui.activity;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

class ScanStateListener implements DecoratedBarcodeView.TorchListener {

    final ScanActivity activity;

    ScanStateListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.torchOn = false;
    }

    @Override
    public void b() {
        activity.torchOn = true;
    }
}
