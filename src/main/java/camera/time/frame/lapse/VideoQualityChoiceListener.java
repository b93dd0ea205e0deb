/*
 * Picks the playback frame rate for the output video and refreshes the info text when the item
 * changes. It then shows a toast with the profile's resolution and the chosen rate.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;
import android.widget.Toast;

class VideoQualityChoiceListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	VideoQualityChoiceListener(final MainActivity act) {
			activity = act;
	}

	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case 0:
				// Item 0 keeps the recording profile's own frame rate, while items 1 to 3 force
				// 24, 25 or 30 fps.
				activity.playbackFps = activity.profile.videoFrameRate;
				break;
			case 1:
				activity.playbackFps = 24;
				break;
			case 2:
				activity.playbackFps = 25;
				break;
			case 3:
				activity.playbackFps = 30;
				break;
		}

		// An index outside 0 to 3 leaves playbackFps as it was but is still stored as
		// playbackItem.
		if(activity.playbackItem != which) {
            activity.playbackItem = which;
			activity.updateInfoText();
		}
		// The toast appears on every pick, including repeats.
		Toast.makeText(activity, "Video resolution : " + activity.profile.videoFrameWidth + " x " + activity.profile.videoFrameHeight
				+ "\nFrame rate : " + activity.playbackFps + " fps", Toast.LENGTH_SHORT).show();
		dialog.dismiss();
	}
}
