/*
 * Clears the clicked view's pressed state, then calls the activity's showMoreDialog.
 */
package camera.time.frame.lapse;

import android.view.View;

class ButtonPressClickListener implements View.OnClickListener {

	final MainActivity activity;

	ButtonPressClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
            v.setPressed(false);
            activity.showMoreDialog();
	}
}
