/*
 * Mirrors the box into the activity's ledOn flag, toasting only when it turns on, then calls
 * applyWindowFlags after either branch.
 */
package camera.time.frame.lapse;

import android.widget.CompoundButton;

class NotificationLightToggleListener implements CompoundButton.OnCheckedChangeListener {

	final MainActivity activity;

	NotificationLightToggleListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                activity.ledOn = true;
                MainActivity.showToast(activity, "Notification light on during sleep mode");
            } else {
                activity.ledOn = false;
            }
            activity.applyWindowFlags();
        }
}
