/*
 * Decodes a QR code from a picture the user picked, on a worker thread, and reports to
 * ScanActivity through its handler: message 0 carries the zxing Result, and message 1 means no
 * code was read. The picture is read from the intent's data URI through the activity's
 * ContentResolver. It is turned into a pixel array, then a luminance source and a hybrid-binarized
 * bitmap that QRCodeReader scans. The bitmap and the stream are released in the finally block
 * whether decoding worked or not.
 */
package com.renvaza.hjhvh.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

class DecodeImageTask implements Runnable {

    final ScanActivity activity;
    final Intent intent;

    DecodeImageTask(final ScanActivity activity, final Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        final ContentResolver contentResolver = activity.getContentResolver();
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            is = contentResolver.openInputStream(intent.getData());
            bitmap = BitmapFactory.decodeStream(is);
            // A file that is no picture gives no bitmap: reported as no QR code found.
            if (bitmap == null) {
                activity.handler.sendEmptyMessage(1);
                return;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One packed ARGB int per pixel, row by row with a stride of width; a 1000x800 picture
            // needs 800000 ints.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            final RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
            final BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

            QRCodeReader qrCodeReader = new QRCodeReader();
            // Throws NotFoundException when no QR code is seen, and ChecksumException or
            // FormatException when one is found but cannot be read; each of these lands in the
            // catch below and becomes message 1.
            final Result result = qrCodeReader.decode(binaryBitmap);
            activity.handler.sendMessage(Message.obtain(activity.handler, 0, result));
        } catch (FileNotFoundException | FormatException | ChecksumException | NotFoundException e) {
            activity.handler.sendEmptyMessage(1);
            e.printStackTrace();
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
