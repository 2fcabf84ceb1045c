/*
 * Small image helpers. They measure rounded pixel distances, draw a filled circle bitmap in one
 * colour and start the system image picker.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.provider.MediaStore;

public class ImageUtils {
	public static long distanceBetween(Point point1, Point point2) {
		if (point1 == null || point2 == null) {
			return 0;
		}
		// Euclidean distance rounded to the nearest whole number. (0,0) to (3,4) gives 5. A null
		// point gives 0 instead of throwing.
		return Math.round(Math.sqrt(Math.pow(point1.x - point2.x, 2)
				+ Math.pow(point1.y - point2.y, 2)));
	}

	public static Bitmap createCircleBitmap(int radius, int color) {
		int diameter = 2 * radius;
		// The bitmap is 2*radius pixels square. A radius of 0 or less makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(diameter, diameter,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		RectF rectF = new RectF(0, 0, diameter, diameter);
		paint.setColor(color);
		// A full 360-degree sweep with useCenter true fills the whole circle.
		canvas.drawArc(rectF, 0, 360, true, paint);

		return bitmap;
	}

	public static void pickImage(Activity activity, int reqCode) {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		// The picked image comes back in the activity's onActivityResult with reqCode.
		activity.startActivityForResult(intent, reqCode);
	}
}
