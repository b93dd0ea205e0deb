package camera.time.frame.lapse;

import java.util.TimerTask;

class SoundTimerTask extends TimerTask {
	final MainActivity activity;

	SoundTimerTask(final MainActivity act) {
			activity = act;
	}

	/**
	 * Runs on the timer thread, so capture is posted to the UI thread. The sound is skipped for
	 * 100 and 500 ms intervals.
	 */
	public void run() {
		activity.runOnUiThread(activity.captureTask);
		if (activity.soundOn && activity.frameIntervalMs >= 1000) {
            activity.soundPool.play(activity.soundId, 1, 1, 1, 0, 1f);

		}
	}
}
