/*
 * Any dialog button, whatever its index, calls the activity's showFrameIntervalDialog.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class ResetClickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	ResetClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showFrameIntervalDialog();
	}
}
