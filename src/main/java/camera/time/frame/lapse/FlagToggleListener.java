/*
 * Mirrors the box's checked state into the activity's exposureLock flag; nothing is pushed to the
 * camera here, so the flag only matters to code that reads it later.
 */
package camera.time.frame.lapse;

import android.widget.CompoundButton;

class FlagToggleListener implements CompoundButton.OnCheckedChangeListener {

	final MainActivity activity;

	FlagToggleListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                activity.exposureLock = true;
            } else {
                activity.exposureLock = false;
            }
        }
}
