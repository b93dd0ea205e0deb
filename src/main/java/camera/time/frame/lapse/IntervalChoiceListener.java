/*
 * Converts the frame-interval list pick to milliseconds on the activity and refreshes the info
 * text and duration display for preset entries.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class IntervalChoiceListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    IntervalChoiceListener(final MainActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Presets 0 to 7 are 0.1, 0.5, 1, 5, 10, 15, 30 and 60 seconds; index 8 opens the custom
        // interval dialog without changing frameIntervalMs.
        switch(which) {
            case 0:
                activity.frameIntervalMs = 100;
                break;
            case 1:
                activity.frameIntervalMs = 500;
                break;
            case 2:
                activity.frameIntervalMs = 1000;
                break;
            case 3:
                activity.frameIntervalMs = 5000;
                break;
            case 4:
                activity.frameIntervalMs = 10000;
                break;
            case 5:
                activity.frameIntervalMs = 15000;
                break;
            case 6:
                activity.frameIntervalMs = 30000;
                break;
            case 7:
                activity.frameIntervalMs = 60000;
                break;
            case 8:
                activity.showIntervalTimeDialog();
                break;
            // An unknown index resets to 1000 ms and item 2, which is the 1-second preset.
            default:
                activity.frameIntervalMs = 1000;
                activity.intervalItem = 2;
        }

        // Index 8 and out-of-range indices skip this block, keeping the intervalItem the switch
        // left in place.
        if(which >= 0 && which <= 7) {
            activity.intervalItem = which;
            activity.updateInfoText();
            activity.showRecordingDuration();
        }
        
        dialog.dismiss();
    }
}
