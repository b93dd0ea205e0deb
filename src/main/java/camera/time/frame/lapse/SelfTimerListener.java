/*
 * Converts the hour, minute and second pickers into a self-timer delay in milliseconds; a total of
 * zero switches the timer off.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.Toast;

class SelfTimerListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    private final NumberPicker secondsPicker;
    private final NumberPicker minutesPicker;
    private final NumberPicker hoursPicker;

    SelfTimerListener(MainActivity activity, NumberPicker seconds, NumberPicker minutes, NumberPicker hours) {
        this.activity = activity;
        secondsPicker = seconds;
        minutesPicker = minutes;
        hoursPicker = hours;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //get total time
        int secondsTotal = secondsPicker.getValue();						//seconds
        secondsTotal += minutesPicker.getValue() * 60;								//minutes
        // Example: 0 h, 1 min, 30 s gives 90 s, so delayMs becomes 90000.
        secondsTotal += hoursPicker.getValue() * 60 * 60;
        //save self timer delay
        if (secondsTotal >= 1) {
            activity.delayMs = secondsTotal * 1000;
            // delayItem becomes 4 in both branches, including zero.
            activity.delayItem = 4;
        } else {
            activity.delayMs = 0;
            activity.delayItem = 4;
            // Unlike DurationPickerListener, neither branch refreshes the info text.
            Toast.makeText(activity, "Self timer off", Toast.LENGTH_SHORT).show();
        }
    }
}
