/*
 * Scans a QR code with the camera through a CaptureManager and a DecoratedBarcodeView, and offers
 * three other ways: typing a code into a dialog, switching the torch, and decoding a picture
 * picked from the gallery. A picked picture is decoded by DecodeImageTask on the ThreadPool, which
 * posts to ScanHandler. Message 0 hands the decoded text to returnResult, and message 1 shows a
 * snackbar. returnResult ends the screen with RESULT_OK and the text in SCAN_RESULT. The lifecycle
 * methods pass each event on to the CaptureManager after the base class has handled it.
 */
package com.renvaza.hjhvh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import app.ui.BaseActivity;
import app.util.DialogUtils;
import app.util.ImageUtils;
import com.app.base.util.MaskTransformationMethod;
import com.app.base.util.ThreadPool;

import com.google.zxing.Result;
import com.renvaza.hjhvh.R;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.lang.ref.WeakReference;

public class ScanActivity extends BaseActivity {

    private Context context = this;
    private DecoratedBarcodeView barcodeView;
    private CaptureManager captureManager;
    private ImageButton flashButton;
    /**
     * Created while the activity is built on the main thread, so it handles messages on that
     * thread even when they are sent from the decoding worker.
     */
    ScanHandler handler = new ScanHandler(this);
    boolean torchOn;
    private ImageButton editButton;
    private ImageButton galleryButton;

    void returnResult(final String string) {
        // The result intent carries the text under SCAN_RESULT, the key that zxing scan results
        // use.
        Intent intent = new Intent("com.google.zxing.client.android.SCAN");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        intent.putExtra("SCAN_RESULT", string);// 二维码的信息
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void handleClick(final View v) {
        if (editButton == v) {
            EditText editText = new EditText(context);
            MaskTransformationMethod transformationMethod = new MaskTransformationMethod();
            editText.setTransformationMethod(transformationMethod);
            DialogUtils.showViewDialogSimple(context, "请输入VIN码", new InputConfirmListener(this, editText), editText);
        } else if (flashButton == v) {
            // Turns the torch off when torchOn is true and on otherwise; this method only reads
            // torchOn.
            if (torchOn) {
                barcodeView.setTorchOff();
            } else {
                barcodeView.setTorchOn();
            }
        } else if (galleryButton == v) {
            ImageUtils.pickImage(this, 0);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the gallery returns no picture, so there is nothing to decode.
        if (resultCode != Activity.RESULT_OK) return;
        // Any OK result is decoded as a picture, whatever its requestCode; the gallery is opened
        // with code 0.
        final ThreadPool pool = ThreadPool.getInstance();
        pool.execute(new DecodeImageTask(this, data));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes barcodeView, so that field must already be set by the time super.onCreate returns.
        captureManager = new CaptureManager(this, barcodeView);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The barcode view sees the key first; the activity's default handling runs only if the
        // view does not consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        barcodeView = findViewById(R.id.dbv);
        editButton = findViewById(R.id.edit);
        flashButton = findViewById(R.id.flash);
        galleryButton = findViewById(R.id.image);
    }

    @Override
    protected void bindViews() {
        setContentView(R.layout.activity_scan);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setListeners() {
        editButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);
        barcodeView.setTorchListener(new TorchStateListener(this));
    }

    class ScanHandler extends Handler {

        WeakReference<ScanActivity> activityRef;

        public ScanHandler(ScanActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (activityRef == null) {
                return;
            }
            // A message that arrives after the activity is gone is dropped.
            ScanActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // Holds the text of the decoded Result; a message with no obj is ignored.
                case 0:
                    Object obj = msg.obj;
                    if (obj != null) {
                        final String content = ((Result) obj).getText();
                        returnResult(content);
                    }
                    break;
                // Decoding failed, or the picture could not be read.
                case 1:
                    Snackbar snackbar = Snackbar.make(activity.barcodeView, "未识别到二维码", Snackbar.LENGTH_SHORT);
                    snackbar.show();
                    break;
            }
        }
    }
}
