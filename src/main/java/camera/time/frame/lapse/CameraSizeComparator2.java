/*
 * Orders camera sizes by pixel area, smallest first.
 */
package camera.time.frame.lapse;

import android.hardware.Camera;

import java.util.Comparator;

class CameraSizeComparator2 implements Comparator<Camera.Size> {
	final MainActivity activity;

	CameraSizeComparator2(final MainActivity act) {
			activity = act;
	}

	public int compareArea(Camera.Size lhs, Camera.Size rhs) {
		// Returns the area difference, so 640x480 (307200) against 1280x720 (921600) gives
		// -614400, which is negative.
		return lhs.width * lhs.height - rhs.width * rhs.height;
	}

	public int compare(Camera.Size lhs, Camera.Size rhs) {
		return compareArea(lhs, rhs);
	}
}
