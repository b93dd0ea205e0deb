/*
 * Any click calls the activity's confirmDeleteRecent.
 */
package camera.time.frame.lapse;

import android.view.View;

class SecondActionClickListener implements View.OnClickListener {

	final MainActivity activity;

	SecondActionClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDeleteRecent();
	}
}
