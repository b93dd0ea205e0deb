/*
 * Turns the picked list index into a maxDuration value, stores the index as durationItem,
 * refreshes the info text and duration display, then closes the dialog. Index 0, and any index not
 * listed, stores 0; indexes 1 to 9 store rising values from 7000 to 3600000. Index 10 instead
 * calls showDurationHmsDialog and leaves maxDuration and durationItem as they were.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class IntervalDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	IntervalDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
            // apply setting
            switch (which) {
                case 0:
                    activity.maxDuration = 0;
                    break;
                case 1:
                    activity.maxDuration = 7000;
                    break;
                case 2:
                    activity.maxDuration = 10000;
                    break;
                case 3:
                    activity.maxDuration = 30000;
                    break;
                case 4:
                    activity.maxDuration = 60000;
                    break;
                case 5:
                    activity.maxDuration = 180000;
                    break;
                case 6:
                    activity.maxDuration = 300000;
                    break;
                case 7:
                    activity.maxDuration = 600000;
                    break;
                case 8:
                    activity.maxDuration = 1800000;
                    break;
                case 9:
                    activity.maxDuration = 3600000;
                    break;
                case 10:
                    activity.showDurationHmsDialog();
                    break;
                default:
                    activity.maxDuration = 0;
                    break;
            }
            // Skipped for index 10, so durationItem keeps its old index; for example, index 3
            // stores 30000 and sets durationItem to 3 before both refreshes.
            if (which != 10) {
                activity.durationItem = which;
                activity.updateInfoText();
                activity.showRecordingDuration();
            }
            // Runs for every index, including 10, so the list closes even when the other dialog
            // opens.
            dialog.dismiss();	
	}
}
