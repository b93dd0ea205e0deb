/*
 * Mirrors the box into showInfo, and checking it also refreshes the info text via updateInfoText.
 * infoView is set to GONE in both branches, so only the flag and the text refresh differ between
 * them.
 */
package camera.time.frame.lapse;

import android.view.View;
import android.widget.CompoundButton;

class SleepModeToggleListener implements CompoundButton.OnCheckedChangeListener {

	final MainActivity activity;

	SleepModeToggleListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                activity.showInfo = true;
                activity.updateInfoText();
                activity.infoView.setVisibility(View.GONE);
            } else {
                activity.showInfo = false;
                activity.infoView.setVisibility(View.GONE);
            }
        }
}
