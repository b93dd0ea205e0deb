/*
 * Any button of the dialog calls the activity's startPurchase, whatever index it reports.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	CancelDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startPurchase();
	}
}
