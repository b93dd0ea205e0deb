package camera.time.frame.lapse;

import android.content.DialogInterface;

class RecreateChoiceListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	RecreateChoiceListener(final MainActivity act) {
		activity = act;
	}

	public void onClick(DialogInterface dialog, int which) {
		// List positions are compared with camera ids, so position N must be camera N.
		if (which != MainActivity.cameraId) {
			// assign a new value to next camera & recreate to set it up again
			activity.nextCamera = which;
			activity.recreate();
		}
		
		dialog.dismiss();
	}
}
