/*
 * Reads the root view's current size into the activity and sets the preview frame's layout size to
 * match the preview's proportions. It then sizes the focus hint to a quarter of each side.
 * previewSize must be set, with nonzero sides, before this runs.
 */
package camera.time.frame.lapse;

import android.view.ViewGroup;

// fit the camera preview into the root view, keeping the preview's aspect ratio
class PreviewLayoutRunnable implements Runnable {
	final MainActivity activity;

	PreviewLayoutRunnable(final MainActivity act) {
			activity = act;
	}

	public void run() {
		activity.rootWidth = activity.rootView.getWidth();
		activity.rootHeight = activity.rootView.getHeight();
		int width = activity.rootWidth;
		int height = activity.rootHeight;
		// Both candidates are computed, a width for a full-height fit and a height for a
		// full-width fit. For example, a 640x480 preview in a 1080x1920 root gives newWidth 2560 >
		// 1080, so the height becomes 810 and the width 1080.
		int newWidth = (activity.previewSize.width * height) / activity.previewSize.height;
		int newHeight = (activity.previewSize.height * width) / activity.previewSize.width;

		if (newWidth > width) {
			height = newHeight;
			newWidth = width;
		}

		// Layout is skipped while the root is unmeasured, that is, while a side is still 0.
		if (height > 0 && newWidth > 0) {
			ViewGroup.LayoutParams params = activity.cameraPreviewFrame.getLayoutParams();
			params.height = height;
			params.width = newWidth;
			activity.cameraPreviewFrame.setLayoutParams(params);

			ViewGroup.LayoutParams params2 = activity.focusHint.getLayoutParams();
			params2.height = height / 4;
			params2.width = newWidth / 4;
			activity.focusHint.setLayoutParams(params2);
		}

	}
}
