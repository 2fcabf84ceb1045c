package app.util;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * Dialog click listener that does nothing, so a tap only dismisses the dialog.
 */
final class NoOpClickListener implements OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// no op
	}
}
