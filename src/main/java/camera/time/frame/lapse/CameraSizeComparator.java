/*
 * Orders camera sizes by pixel area through compareSizes, so an ascending sort puts the smallest
 * first; shape is ignored, so 1600x900 and 1200x1200 (both 1,440,000 pixels) compare equal.
 */
package camera.time.frame.lapse;

import android.hardware.Camera;

import java.util.Comparator;

class CameraSizeComparator implements Comparator<Camera.Size> {

	final MainActivity activity;

	CameraSizeComparator(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * For example, 640x480 against 1280x720 gives 307200 - 921600 = -614400, so 640x480 sorts
	 * earlier.
	 */
	public int compareSizes(Camera.Size lhs, Camera.Size rhs) {
		// compare by pixel area
		return lhs.width * lhs.height - rhs.width * rhs.height;
	}

	@Override
	public int compare(Camera.Size lhs, Camera.Size rhs) {
		return compareSizes(lhs, rhs);
	}
}
