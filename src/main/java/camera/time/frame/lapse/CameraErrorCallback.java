/*
 * Handles any camera error by stopping an active recording, releasing recorder then camera, and
 * clearing all notifications. It then shows a toast, sets clearPrefsOnPause and finishes the
 * activity.
 */
package camera.time.frame.lapse;

import android.hardware.Camera;
import android.widget.Toast;

class CameraErrorCallback implements Camera.ErrorCallback {
	final MainActivity activity;

	CameraErrorCallback(final MainActivity act) {
			activity = act;
	}

	public void onError(int error, Camera camera) {
		if (activity.recording) {
			activity.stopRecording();
		}
		activity.releaseRecorder();
		activity.releaseCamera();
		activity.notificationManager.cancelAll();
		Toast.makeText(activity, "Camera error!", Toast.LENGTH_SHORT).show();
		activity.clearPrefsOnPause = true;
		activity.finish();
	}
}
