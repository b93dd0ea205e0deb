package camera.time.frame.lapse;

import java.util.TimerTask;

class SoundTimerTask extends TimerTask {
	final MainActivity activity;

	SoundTimerTask(final MainActivity act) {
			activity = act;
	}

	/**
	 * Runs on the timer thread, so capture is posted to the UI thread. The sound is skipped for
	 * 100 and 500 ms intervals. The UI thread releases and nulls the pool under the same lock.
	 */
	public void run() {
		activity.runOnUiThread(activity.captureTask);
		synchronized (activity) {
			if (activity.soundOn && activity.soundPool != null && activity.frameIntervalMs >= 1000) {
				activity.soundPool.play(activity.soundId, 1, 1, 1, 0, 1f);

			}
		}
	}
}
