/*
 * Dialog button handler that reopens the custom frame-interval dialog on any press, regardless of
 * the button index.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class IntervalTimeClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    IntervalTimeClickListener(final MainActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.showIntervalTimeDialog();
    }
}
