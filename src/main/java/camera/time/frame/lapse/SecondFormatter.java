/*
 * Formats picker values as at least two digits, so 7 shows as "07" and 59 as "59".
 */
package camera.time.frame.lapse;

import android.widget.NumberPicker;

class SecondFormatter implements NumberPicker.Formatter {

	final MainActivity activity;

	SecondFormatter(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public String format(int value) {
		return String.format("%02d", value);
	}
}
