package app.util;

import android.app.TimePickerDialog.OnTimeSetListener;
import android.widget.TextView;
import android.widget.TimePicker;

final class TimeSetListener implements OnTimeSetListener {
	final TextView timeField;

	TimeSetListener(TextView timeField) {
		this.timeField = timeField;
	}

	@Override
	public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
		// The minute is padded to two digits, so hour 9 and minute 5 show as "9:05".
		timeField.setText(hourOfDay + ":" + String.format("%02d", minute));
	}
}
