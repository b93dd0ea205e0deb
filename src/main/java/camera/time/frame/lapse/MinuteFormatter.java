/*
 * Pads picker values to at least two digits with leading zeros: 5 shows as "05", 42 as "42", and
 * 125 stays "125".
 */
package camera.time.frame.lapse;

import android.widget.NumberPicker;

class MinuteFormatter implements NumberPicker.Formatter {

	final MainActivity activity;

	MinuteFormatter(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public String format(int value) {
		return String.format("%02d", value);
	}
}
