/*
 * Any click calls the activity's openLatestVideo.
 */
package camera.time.frame.lapse;

import android.view.View;

class FirstActionClickListener implements View.OnClickListener {

	final MainActivity activity;

	FirstActionClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openLatestVideo();
	}
}
