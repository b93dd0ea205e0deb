/*
 * Mirrors the box into the activity's whiteBalanceLock flag; no camera parameter is changed here,
 * so the flag acts only when code reads it later.
 */
package camera.time.frame.lapse;

import android.widget.CompoundButton;

class ToggleCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final MainActivity activity;

	ToggleCheckChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                activity.whiteBalanceLock = true;
            } else {
                activity.whiteBalanceLock = false;
            }
        }
}
