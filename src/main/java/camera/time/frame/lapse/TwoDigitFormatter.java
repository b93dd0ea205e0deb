/*
 * Formats picker values with at least two digits, zero-padded: 5 becomes "05", while 123 stays
 * "123".
 */
package camera.time.frame.lapse;

import android.widget.NumberPicker;

class TwoDigitFormatter implements NumberPicker.Formatter {
    final MainActivity activity;

    TwoDigitFormatter(final MainActivity act) {
        activity = act;
    }

    public String format(int value) {
        return String.format("%02d", value);
    }
}
