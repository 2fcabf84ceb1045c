/*
 * Tests the scan icon's round trip. MainActivity starts ScanActivity for a result, and each test
 * hands a result back to MainActivity by hand. A known VIN then opens VehicleInfoActivity, and an
 * unknown one is refused with a toast. The before-step grants the camera permission and registers
 * one back-facing camera. Pictures reach the scanner as PNG bytes registered under a content URI,
 * returned in answer to its ACTION_PICK request.
 */
package com.renvaza.hjhvh.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.ui.activity.MainActivity;
import com.renvaza.hjhvh.ui.activity.ScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

public class ScanTest extends HomeAppTest {

    @Before
    public void aCamera() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    @Test
    public void typedVinFromTheScannerOpensThatVehicle() {
        MainActivity main = openMain();
        // The for-result request's intent is used to start the real scanner.
        IntentForResult scan = scan(main);
        ScanActivity scanner = start(ScanActivity.class, scan.intent);

        // The edit button opens a dialog for typing the VIN instead of scanning one.
        scanner.findViewById(R.id.edit).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText("LHJ1GTJ08K0000101");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(scanner::isFinishing);

        // Robolectric does not deliver a finished activity's result by itself, so the scanner's
        // result code and intent are passed to MainActivity here.
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // peek leaves the intent queued for vehicleOpened, which then consumes it and checks its
        // class and VIN.
        Intent vehicle = shadowOf(main).peekNextStartedActivity();
        assertEquals("GTJZ0808", vehicle.getStringExtra("key_intent_type"));
        assertEquals("LHJ1GTJ08K0000101", vehicleOpened(main));
    }

    @Test
    public void unknownVinIsRefused() {
        MainActivity main = openMain();
        IntentForResult scan = scan(main);
        // Skips the scanner and answers directly with a VIN the backend does not know.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "LHJ9GTJ99K0009999"));
        waitFor(() -> "VIN码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void qrCodeInAPictureIsReadAndAPictureWithoutOneIsRefused() throws Exception {
        // Started with the scan action directly, without MainActivity.
        ScanActivity scanner = start(ScanActivity.class, new Intent("com.google.zxing.client.android.SCAN"));
        // A new TYPE_INT_RGB image is all black, so this picture holds no QR code.
        pickPicture(scanner, "content://media/external/images/media/1", new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB));
        waitFor(() -> screenText(scanner.getWindow().getDecorView()).contains("未识别到二维码"));

        BitMatrix code = new QRCodeWriter().encode("LHJ1GTJ08K0000101", BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage picture = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        // Each set module of the code is drawn black and every other pixel white, filling the
        // whole 200 by 200 picture.
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                picture.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // A different URI with its own registered stream, so the second pick does not read the
        // first picture.
        pickPicture(scanner, "content://media/external/images/media/2", picture);
        waitFor(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("LHJ1GTJ08K0000101", shadowOf(scanner).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    /** The scan icon: the scanner is asked for a result. */
    private static IntentForResult scan(MainActivity main) {
        main.findViewById(R.id.iv_scan).performClick();
        // The class is checked on the plain started intent; the for-result record returned next
        // carries the request code that receiveResult needs.
        assertEquals(ScanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** The image button, then the gallery answering with this picture. */
    private void pickPicture(ScanActivity scanner, String uri, BufferedImage picture) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        // The content resolver returns these PNG bytes when the scanner opens the URI.
        shadowOf(app.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(png.toByteArray()));
        scanner.findViewById(R.id.image).performClick();
        IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
    }

    /**
     * Depth-first search that returns the first EditText in the tree, or null if there is none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
