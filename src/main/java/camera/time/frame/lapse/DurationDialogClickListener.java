/*
 * Dialog button handler that opens the activity's duration dialog on any press, without looking at
 * the dialog or button.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class DurationDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DurationDialogClickListener(final MainActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.showDurationDialog();
    }
}
