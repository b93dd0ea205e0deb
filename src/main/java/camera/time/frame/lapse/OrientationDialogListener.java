/*
 * Maps the picked index to videoRotation in degrees and closes the dialog: 0 gives 0, 1 gives 270,
 * 2 gives 180, 3 gives 90, and any other index falls back to 0.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class OrientationDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	OrientationDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
            // apply setting
            switch (which) {
                case 0:
                    activity.videoRotation = 0;
                    break;
                case 1:
                    // Indexes 1 and 3 map the opposite way from OrientationDialogListener2.
                    activity.videoRotation = 270;
                    break;
                case 2:
                    activity.videoRotation = 180;
                    break;
                case 3:
                    activity.videoRotation = 90;
                    break;
                default:
                    activity.videoRotation = 0;
                    break;
            }
            dialog.dismiss();	
	}
}
