/*
 * Applies the picked white balance string to the camera and stores both its index and its name on
 * the activity.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class WhiteBalanceChoiceListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final CharSequence [] items;

    WhiteBalanceChoiceListener(final MainActivity act, final CharSequence[] options) {
        activity = act;
        items = options;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Choosing the current entry skips the parameter update; the dialog closes in both cases,
        // and which must index into items.
        if(activity.whiteBalanceIndex != which) {
            activity.whiteBalanceIndex = which;
            activity.whiteBalanceMode = items[which].toString();
            activity.cameraParams.setWhiteBalance(activity.whiteBalanceMode);
            activity.applyParameters();
        }
        
        dialog.dismiss();
    }
}
