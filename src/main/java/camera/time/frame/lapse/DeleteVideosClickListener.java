/*
 * Asks the activity to delete all videos and toasts the outcome: a true result is reported as
 * deleted, and false as no file found.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;
import android.widget.Toast;

class DeleteVideosClickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	DeleteVideosClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.deleteAllVideos()) {
			Toast.makeText(activity, "Deleted all TimeLapse videos", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "No file found", Toast.LENGTH_SHORT).show();
		}
	}
}
