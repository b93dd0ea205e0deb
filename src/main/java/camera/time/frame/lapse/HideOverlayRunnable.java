/*
 * Hides the focus hint view; ending at GONE also removes it from layout, not just from sight.
 */
package camera.time.frame.lapse;

import android.view.View;

class HideOverlayRunnable implements Runnable {
	final MainActivity activity;

	HideOverlayRunnable(final MainActivity act) {
			activity = act;
	}

	public void run() {
		activity.focusHint.setVisibility(View.INVISIBLE);
		activity.focusHint.setVisibility(View.GONE);
	}
}
