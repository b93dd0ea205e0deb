/*
 * Applies a picked focus mode string to the camera and then starts a new autofocus, so the change
 * takes effect immediately.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class FocusModeChoiceListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final CharSequence[] items;

    FocusModeChoiceListener(final MainActivity act, final CharSequence[] options) {
        activity = act;
        items = options;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Picking the current mode again neither reapplies the parameters nor refocuses.
        if(activity.focusModeIndex != which) {
            activity.focusModeIndex = which;
            activity.focusMode = items[which].toString();
            activity.cameraParams.setFocusMode(activity.focusMode);
            activity.applyParameters();
            // Focus is triggered after applyParameters so that it runs with the new mode.
            activity.triggerAutoFocus();
        }
        
        dialog.dismiss();
    }
}
