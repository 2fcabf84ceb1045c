/*
 * Static helpers that build and show dialogs. The message variants chain down to
 * showDialogWithCancel, with each one filling in defaults. The picker helpers open at the current
 * date or time, and some of them write the picked value back into a TextView through
 * DateSetListener or TimeSetListener. Every method must run where a dialog can be shown from the
 * given Context.
 */
package app.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.view.View;
import android.widget.TextView;

import app.resources.Strings;

import java.sql.Date;
import java.util.Calendar;

public class DialogUtils {
	public static AlertDialog showMessage(final Context context,
			final String message) {
		// The negative listener is null here, so no negative button is added and the "取消" label is
		// never shown. Only the positive button appears.
		return showDialog(context, message, "提示", "确定", null, "取消", null);
	}

	public static AlertDialog showDialog(final Context context,
			final String message, final String title,
			final String positiveText,
			final OnClickListener onPositive, final String negativeText,
			final OnClickListener onNegative) {
		return showDialogWithCancel(context, message, title, positiveText,
				onPositive, negativeText, onNegative, null);
	}

	public static AlertDialog showDialogWithCancel(final Context context,
			final String message, final String title,
			final String positiveText,
			final OnClickListener onPositive, final String negativeText,
			final OnClickListener onNegative,
			final OnCancelListener onCancelListener) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);

		builder.setTitle(title);
		builder.setMessage(message);

		// A positive button is always present. A null listener is replaced by a no-op, so tapping
		// the button only dismisses the dialog.
		builder.setPositiveButton(positiveText,
				onPositive != null ? onPositive : new NoOpClickListener());

		// negativeText is ignored unless a listener is given.
		if (onNegative != null) {
			builder.setNegativeButton(negativeText, onNegative);
		}
		if (onCancelListener != null) {
			builder.setOnCancelListener(onCancelListener);
		}

		// show() builds and displays the dialog in one step. The returned dialog lets the caller
		// dismiss it later.
		return builder.show();
	}

	public static void showDatePicker(final Context context,
			final OnDateSetListener listener, final OnClickListener onPositive,
			final OnClickListener onNegative) {
		final Calendar c = Calendar.getInstance();
		final DatePickerDialog dialog = new DatePickerDialog(context, listener,
				c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));

		// The button labels come from string resources, so the caller's onPositive and onNegative
		// handle the taps. Either one may be null.
		dialog.setButton(DialogInterface.BUTTON_POSITIVE,
				context.getString(Strings.dialog_ok), onPositive);
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
				context.getString(Strings.dialog_cancel), onNegative);
		dialog.show();
	}

	public static void showDatePickerFor(Context context, TextView dateView) {
		final Calendar c = Calendar.getInstance();
		String date = dateView.getText().toString();
		// Empty text opens the picker on today. Other text goes through Date.valueOf, which throws
		// IllegalArgumentException if the text is not in its year-month-day form.
		if (date != null && date.length() > 0) {
			c.setTime(Date.valueOf(date));
		}
		new DatePickerDialog(context, new DateSetListener(dateView),
				c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH)).show();
	}

	public static void showViewDialog(Context context, String title,
			OnClickListener listener, OnCancelListener onCancelListener,
			View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The positive label is passed as a resource id, which the builder resolves itself. A null
		// cancel listener is allowed.
		builder.setTitle(title)
				.setView(view)
				.setPositiveButton(Strings.dialog_ok, listener)
				.setOnCancelListener(onCancelListener).show();
	}

	public static void showViewDialogSimple(Context context, String title,
			OnClickListener listener, View view) {
		showViewDialog(context, title, listener, null, view);
	}

	public static void showTimePicker(final Context context,
			final TextView timeView) {
		final Calendar c = Calendar.getInstance();
		// Opens on the current hour and minute in 24-hour mode. TimeSetListener writes the chosen
		// time into timeView.
		final TimePickerDialog timePickerDialog = new TimePickerDialog(context,
				new TimeSetListener(timeView), c.get(Calendar.HOUR_OF_DAY),
				c.get(Calendar.MINUTE), true);
		timePickerDialog.show();
	}
}
