/*
 * Converts the hour, minute and second pickers into a recording limit in milliseconds, where a
 * total of zero means no limit.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.Toast;

class DurationPickerListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    private final NumberPicker secondsPicker;
    private final NumberPicker minutesPicker;
    private final NumberPicker hoursPicker;

    DurationPickerListener(MainActivity activity, NumberPicker seconds, NumberPicker minutes,
                           NumberPicker hours) {
        this.activity = activity;
        secondsPicker = seconds;
        minutesPicker = minutes;
        hoursPicker = hours;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //get total time
        int secondsTotal = secondsPicker.getValue();											//seconds
        secondsTotal += minutesPicker.getValue() * 60;										//minutes
        // Example: 0 h, 2 min, 5 s gives 125 s, so maxDuration becomes 125000 ms.
        secondsTotal += hoursPicker.getValue() * 60 * 60;
        //save record duration
        if (secondsTotal >= 1) {
            activity.maxDuration = secondsTotal * 1000;
            activity.durationItem = 10;
            activity.showRecordingDuration();
        } else {
            // 0 means unlimited; TimerUpdater only advances the progress bar when maxDuration is
            // above 0.
            activity.maxDuration = 0;
            // durationItem is 10 in both branches, so StateClickListener reopens this picker next
            // time.
            activity.durationItem = 10;
            Toast.makeText(activity, "Infinite", Toast.LENGTH_SHORT).show();
        }
        activity.updateInfoText();
    }
}
