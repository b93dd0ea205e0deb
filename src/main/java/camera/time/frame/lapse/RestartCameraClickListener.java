/*
 * Dialog button handler that calls the activity's restartCamera on any press, ignoring the dialog
 * and the button index.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class RestartCameraClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RestartCameraClickListener(final MainActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.restartCamera();
    }
}
