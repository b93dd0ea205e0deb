/*
 * Maps the delay list choice to activity.delayMs in milliseconds, with index 4 opening the custom
 * delay dialog instead.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class DelayChoiceListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DelayChoiceListener(final MainActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Indices 0 to 3 give 0, 1, 2 and 10 seconds.
        switch(which) {
            case 0:
                activity.delayMs = 0;
                break;
            case 1:
                activity.delayMs = 1000;
                break;
            case 2:
                activity.delayMs = 2000;
                break;
            case 3:
                activity.delayMs = 10000;
                break;
            case 4:
                activity.showDelayTimeDialog();
                break;
            // Any unknown index falls back to no delay.
            default:
                activity.delayMs = 0;
        }
        // Index 4 leaves both delayItem and delayMs untouched here, since showDelayTimeDialog
        // takes over.
        if (which != 4)
            activity.delayItem = which;

        dialog.dismiss();
    }
}
