/*
 * Any button of the dialog calls the activity's pickVideoToDelete, whatever index it reports.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class ConfirmCancelClickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	ConfirmCancelClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.pickVideoToDelete();
	}
}
