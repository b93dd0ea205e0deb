/*
 * Any click calls the activity's pickVideo.
 */
package camera.time.frame.lapse;

import android.view.View;

class ThirdActionClickListener implements View.OnClickListener {

	final MainActivity activity;

	ThirdActionClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pickVideo();
	}
}
