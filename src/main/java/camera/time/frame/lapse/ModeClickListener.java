/*
 * Any click calls the activity's switchCamera.
 */
package camera.time.frame.lapse;

import android.view.View;

class ModeClickListener implements View.OnClickListener {

	final MainActivity activity;

	ModeClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.switchCamera();
	}
}
