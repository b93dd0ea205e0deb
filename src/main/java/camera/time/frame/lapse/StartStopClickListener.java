/*
 * Click handler that starts one autofocus per tap. It skips the tap while a focus is running,
 * while no camera is open or while the zoom dialog is open.
 */
package camera.time.frame.lapse;

import android.view.View;

//----------------------------------------- UI Callbacks
class StartStopClickListener implements View.OnClickListener {
	final MainActivity activity;

	StartStopClickListener(final MainActivity act) {
			activity = act;
	}

	public void onClick(View v) {
		// one shot focus on tap
		if (!activity.focusing && activity.camera != null && !activity.zoomDialogOpen) {
			activity.triggerAutoFocus();
		}
	}
}
