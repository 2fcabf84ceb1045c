/*
 * Writes the date picked in a date picker into a TextView as year-month-day text with no zero
 * padding.
 */
package app.util;

import android.app.DatePickerDialog.OnDateSetListener;
import android.widget.DatePicker;
import android.widget.TextView;

final class DateSetListener implements OnDateSetListener {
	final TextView dateField;

	DateSetListener(TextView dateField) {
		this.dateField = dateField;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// monthOfYear is zero-based, so 1 is added. Month index 2 and day 5 give the text
		// "...-3-5".
		dateField.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
	}
}
