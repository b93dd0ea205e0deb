/*
 * Any click calls the activity's confirmDeleteAll.
 */
package camera.time.frame.lapse;

import android.view.View;

class XActionClickListener implements View.OnClickListener {

	final MainActivity activity;

	XActionClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDeleteAll();
	}
}
