/*
 * List-choice handler that turns the picked position into a limit in seconds and stores the
 * position. It applies the limit only if the recording lasts at least three times as long.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class IntervalChoiceListener2 implements DialogInterface.OnClickListener {

    final MainActivity activity;
    private final int recordingDuration;

    IntervalChoiceListener2(MainActivity activity, int duration) {
        this.activity = activity;
        recordingDuration = duration;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positions 0 to 9 map to 3, 7, 10, 30, 60, 180, 300, 600, 1800 and 3600 seconds.
        switch (which) {
            case 0:
                activity.limitValue = 3;
                break;
            case 1:
                activity.limitValue = 7;
                break;
            case 2:
                activity.limitValue = 10;
                break;
            case 3:
                activity.limitValue = 30;
                break;
            case 4:
                activity.limitValue = 60;
                break;
            case 5:
                activity.limitValue = 180;
                break;
            case 6:
                activity.limitValue = 300;
                break;
            case 7:
                activity.limitValue = 600;
                break;
            case 8:
                activity.limitValue = 30 * 60;
                break;
            case 9:
                activity.limitValue = 60 * 60;
                break;
            // Unknown positions fall back to 3 s, but limitItem still stores the raw position.
            default:
                activity.limitValue = 3;
                break;
        }
        //save custom interval item
        activity.limitItem = which;
        //check correctness
        if (recordingDuration >= activity.limitValue * 3) {
            //set limit
            activity.maxDuration = activity.limitValue * 1000;
            // Example: position 3 gives 30 s, which needs recordingDuration of at least 90 and
            // sets maxDuration to 30000 ms. durationItem 10 makes StateClickListener reopen the
            // hours/minutes/seconds dialog.
            activity.durationItem = 10;
            //set timelapse speed
            activity.setSpeed(recordingDuration);
            // dismiss is called only here; the error branch leaves the dialog to the user.
            dialog.dismiss();
        } else {
            activity.showError("Video duration can be atmost 1/3 of recording duration");
        }
    }
}
