/*
 * Timer task that starts recording when the delay ends, then cancels, purges and drops the delay
 * timer.
 */
package camera.time.frame.lapse;

import java.util.TimerTask;

class StopTimerTask extends TimerTask {
	final MainActivity activity;

	StopTimerTask(final MainActivity act) {
			activity = act;
	}

	public void run() {
		activity.startRecording();
		activity.delayTimer.cancel();
		activity.delayTimer.purge();
		activity.delayTimer = null;
	}
}
