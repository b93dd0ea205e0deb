/*
 * Clears the clicked view's pressed state, then calls the activity's showProDialog.
 */
package camera.time.frame.lapse;

import android.view.View;

class SettingsPressClickListener implements View.OnClickListener {

	final MainActivity activity;

	SettingsPressClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
            v.setPressed(false);
            activity.showProDialog();
	}
}
