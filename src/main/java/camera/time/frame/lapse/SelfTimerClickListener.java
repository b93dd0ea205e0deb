/*
 * Dialog button handler that opens the self-timer dialog on the activity whenever any of its
 * buttons is pressed.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class SelfTimerClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    SelfTimerClickListener(final MainActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.showSelfTimerDialog();
    }
}
