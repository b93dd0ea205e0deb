/*
 * Mirrors the checkbox state into the activity's screenLock flag, then has the activity reapply
 * its window flags.
 */
package camera.time.frame.lapse;

import android.widget.CompoundButton;

class AutoCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final MainActivity activity;

	AutoCheckChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                activity.screenLock = true;
            } else {
                activity.screenLock = false;
            }
            // Runs after the assignment, so it sees the new screenLock value.
            activity.applyWindowFlags();
	}
}
