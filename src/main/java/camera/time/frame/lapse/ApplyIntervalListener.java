/*
 * Dialog button handler that reopens the capture-duration dialog with the limitValue and limitItem
 * already stored on the activity.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class ApplyIntervalListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ApplyIntervalListener(final MainActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.showCaptureDurationDialog(activity.limitValue, activity.limitItem);
    }
}
