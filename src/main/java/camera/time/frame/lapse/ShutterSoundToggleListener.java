/*
 * Mirrors the box into soundOn with a toast for each state, then builds or tears down the sound
 * pool to match. Turning it on creates a one-stream pool and starts loading the capture sample
 * into soundId; turning it off releases and clears the pool.
 */
package camera.time.frame.lapse;

import android.media.AudioManager;
import android.media.SoundPool;
import android.widget.CompoundButton;

class ShutterSoundToggleListener implements CompoundButton.OnCheckedChangeListener {

	final MainActivity activity;

	ShutterSoundToggleListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * The three-argument SoundPool constructor is deprecated, and this annotation hides that
	 * warning.
	 */
	@SuppressWarnings("deprecation")
	@Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                activity.soundOn = true;
                MainActivity.showToast(activity, "Shutter sound on for intervals greater than 1 second");
            } else {
                activity.soundOn = false;
                MainActivity.showToast(activity, "Shutter sound off, only start & stop will be played");
            }
            // handle sound object
            if (activity.soundOn) {
                activity.soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
                // load returns an id at once but decodes in the background, so early plays of
                // soundId may be silent.
                activity.soundId = activity.soundPool.load(activity, R.raw.capture, 1);
            } else {
                // Released and nulled when off, under the lock that SoundTimerTask plays under, so
                // callers must check soundPool for null before playing.
                synchronized (activity) {
                    if (activity.soundPool != null) {
                        activity.soundPool.release();
                    }
                    activity.soundPool = null;
                }
            }
        }
}
