/*
 * Dialog button handler that reopens the custom delay-time dialog on any press, ignoring which
 * button was pressed.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class DelayTimeClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DelayTimeClickListener(final MainActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.showDelayTimeDialog();
    }
}
