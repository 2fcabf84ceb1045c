package app.util;

import android.view.View;

public class ViewUtils {
	/**
	 * Unchecked cast. A wrong T throws ClassCastException at the caller.
	 */
	public static <T extends View> T findView(View parent, int resId) {
		return (T) parent.findViewById(resId);
	}
}
