/*
 * Clears the clicked view's pressed state, then calls the activity's showGalleryDialog.
 */
package camera.time.frame.lapse;

import android.view.View;

class ActionPressClickListener implements View.OnClickListener {

	final MainActivity activity;

	ActionPressClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
            v.setPressed(false);
            activity.showGalleryDialog();
	}
}
