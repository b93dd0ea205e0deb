/*
 * Handles any media recorder error by showing a toast, stopping an active recording, releasing
 * recorder and camera, and clearing notifications. It then finishes the activity; unlike the
 * camera error path, it leaves clearPrefsOnPause unset.
 */
package camera.time.frame.lapse;

import android.media.MediaRecorder;
import android.widget.Toast;

//----------------------------------------- Media Recorder
class RecorderErrorListener implements MediaRecorder.OnErrorListener {
	final MainActivity activity;

	RecorderErrorListener(final MainActivity act) {
		activity = act;
	}

	public void onError(MediaRecorder mediaRecorder, int error, int extra) {
		Toast.makeText(activity, "Error!", Toast.LENGTH_SHORT).show();
		if (activity.recording) {
			activity.stopRecording();
		}
		activity.releaseRecorder();
		activity.releaseCamera();
		activity.notificationManager.cancelAll();
		activity.finish();
	}
}
