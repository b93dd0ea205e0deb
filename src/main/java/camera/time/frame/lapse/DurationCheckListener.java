package camera.time.frame.lapse;

import android.content.DialogInterface;

/**
 * pointX is checked as the recording duration against three times limitValue.
 */
class DurationCheckListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    private final int pointX;
    private final int pointY;

    DurationCheckListener(MainActivity activity, int x, int y) {
        this.activity = activity;
        pointX = x;
        pointY = y;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //check correctness
        if (pointX >= activity.limitValue * 3) {
            //set limit
            activity.maxDuration = activity.limitValue * 1000;
            activity.durationItem = 10;
            //set timelapse speed
            activity.setSpeed(pointX);
        } else {
            //show dialog again
            activity.showCaptureDurationDialog(pointX, pointY);
            activity.showError("Video duration can be atmost 1/3 of recording duration");
        }
    }
}
