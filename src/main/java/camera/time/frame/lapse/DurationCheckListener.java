/*
 * Dialog confirm handler that accepts the chosen limit only when the recording is long enough;
 * otherwise it reopens the capture-duration dialog with the same arguments and shows an error.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

/**
 * The recording duration is checked against three times limitValue.
 */
class DurationCheckListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    private final int recordingSeconds;
    private final int recordingItem;

    DurationCheckListener(MainActivity activity, int seconds, int item) {
        this.activity = activity;
        recordingSeconds = seconds;
        recordingItem = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //check correctness
        if (recordingSeconds >= activity.limitValue * 3) {
            //set limit
            activity.maxDuration = activity.limitValue * 1000;
            // 10 marks a custom duration, and StateClickListener then reopens the
            // hours/minutes/seconds dialog. Example: limitValue 10 needs recordingSeconds of at
            // least 30 and sets maxDuration to 10000 ms.
            activity.durationItem = 10;
            //set timelapse speed
            activity.setSpeed(recordingSeconds);
        } else {
            //show dialog again
            activity.showCaptureDurationDialog(recordingSeconds, recordingItem);
            activity.showError("Video duration can be atmost 1/3 of recording duration");
        }
    }
}
