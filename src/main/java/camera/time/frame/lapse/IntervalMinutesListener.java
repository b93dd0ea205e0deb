/*
 * Maps the capture-limit list to a number of minutes, converts it to seconds and goes straight on
 * to the capture-duration dialog with the result.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class IntervalMinutesListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    IntervalMinutesListener(final MainActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The entries span 1 minute to 3 days: 1, 5, 10, 30, 60, 120, 360, 720, 1440 and 4320
        // minutes.
        switch (which) {
            case 0:
                activity.limitValue = 1;
                break;
            case 1:
                activity.limitValue = 5;
                break;
            case 2:
                activity.limitValue = 10;
                break;
            case 3:
                activity.limitValue = 30;
                break;
            case 4:
                activity.limitValue = 60;
                break;
            case 5:
                activity.limitValue = 120;
                break;
            case 6:
                activity.limitValue = 360;
                break;
            case 7:
                activity.limitValue = 720;
                break;
            case 8:
                activity.limitValue = 24 * 60;
                break;
            case 9:
                activity.limitValue = 3 * 24*60;
                break;
            // An unknown index falls back to 1 minute, while limitItem still records that raw
            // index.
            default:
                activity.limitValue = 1;
        }
        // Scaling happens after the switch, so index 4 gives 60 × 60 = 3600 seconds and index 9
        // gives 259200, well within int.
        activity.limitValue = activity.limitValue * 60;
        // limitItem keeps the raw list index, which the next dialog receives.
        activity.limitItem = which;
        activity.showCaptureDurationDialog(activity.limitValue, activity.limitItem);
        
        // This dialog closes only after the next one has been requested.
        dialog.dismiss();
    }
}
