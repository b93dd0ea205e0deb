/*
 * Dialog button handler that runs the activity's checkDeviceBug on any press, ignoring the dialog
 * and the button index.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class DeviceBugClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DeviceBugClickListener(final MainActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.checkDeviceBug();
    }
}
