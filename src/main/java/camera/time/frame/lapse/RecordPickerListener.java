/*
 * Turns the hour, minute, second and tenth-of-a-second pickers into a frame interval in
 * milliseconds. When the result is above zero, it is stored as a custom interval.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.Toast;

class RecordPickerListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    private final NumberPicker secondsPicker;
    private final NumberPicker minutesPicker;
    private final NumberPicker hoursPicker;
    private final NumberPicker tenthsPicker;

    RecordPickerListener(MainActivity activity, NumberPicker seconds, NumberPicker minutes, NumberPicker hours,
                         NumberPicker tenths) {
        this.activity = activity;
        secondsPicker = seconds;
        minutesPicker = minutes;
        hoursPicker = hours;
        tenthsPicker = tenths;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //get interval
        int secondsTotal = secondsPicker.getValue();							//seconds
        secondsTotal += minutesPicker.getValue() * 60;										//minutes
        secondsTotal += hoursPicker.getValue() * 60 * 60;
        int millis = secondsTotal * 1000;															//to millis
        // Example: 1 min, 5 s and 3 tenths give 65 s, which is 65000 ms, plus 300, so 65300 ms.
        millis += tenthsPicker.getValue() * 100;									    		//with tenths of a second
        //save frame interval
        if (millis >= 1) {
            // Any nonzero picker passes, since the smallest nonzero input is one tenth, 100 ms.
            activity.frameIntervalMs = millis;
            // 8 marks a custom interval; ModeClickListener2 then reopens this picker instead of
            // the preset list.
            activity.intervalItem = 8;
            activity.updateInfoText();
            activity.showRecordingDuration();
        } else {
            // On zero, intervalItem and frameIntervalMs keep their old values and the picker is
            // shown again.
            Toast.makeText(activity, "Value should be greater than 0", Toast.LENGTH_SHORT).show();
            activity.showIntervalTimeDialog();
        }
    }
}
