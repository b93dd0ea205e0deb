/*
 * Ends a focus cycle: clears the focusing flag so taps can focus again, and posts hideFocusHint
 * onto the focus hint view.
 */
package camera.time.frame.lapse;

import android.hardware.Camera;

class AutoFocusCallbackListener implements Camera.AutoFocusCallback {
	final MainActivity activity;

	AutoFocusCallbackListener(final MainActivity act) {
			activity = act;
	}

	public void onAutoFocus(boolean success, Camera cam) {
		activity.focusing = false;
		activity.focusHint.post(activity.hideFocusHint);
	}
}
