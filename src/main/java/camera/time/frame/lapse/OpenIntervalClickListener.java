/*
 * Any dialog button, whatever its index, calls the activity's showDurationHmsDialog.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class OpenIntervalClickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	OpenIntervalClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
            activity.showDurationHmsDialog();
	}
}
