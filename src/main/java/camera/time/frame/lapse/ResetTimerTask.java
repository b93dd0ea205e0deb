/*
 * Timer task that cancels and drops the stop timer and clears pendingStop. It then makes the
 * record button clickable again.
 */
package camera.time.frame.lapse;

import java.util.TimerTask;

class ResetTimerTask extends TimerTask {
	final MainActivity activity;

	ResetTimerTask(final MainActivity act) {
			activity = act;
	}

	public void run() {
		// The null check lets this run after stopTimer has already been dropped.
		if (activity.stopTimer != null){
			activity.stopTimer.cancel();
			activity.stopTimer.purge();
		}

		activity.stopTimer = null;
		activity.pendingStop = false;
		activity.recordButton.setClickable(true);
	}
}
