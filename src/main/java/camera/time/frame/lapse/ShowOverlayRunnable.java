/*
 * Makes the focus hint view visible again, undoing the GONE state that HideOverlayRunnable leaves
 * behind.
 */
package camera.time.frame.lapse;

import android.view.View;

//----------------------------------------- Camera overlay
class ShowOverlayRunnable implements Runnable {
	final MainActivity activity;

	ShowOverlayRunnable(final MainActivity act) {
			activity = act;
	}

	public void run() {
		activity.focusHint.setVisibility(View.VISIBLE);
	}
}
