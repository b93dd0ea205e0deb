/*
 * Deletes the most recent video that the activity's getLatestVideo returns; when that is null,
 * nothing is deleted and a no-file toast appears instead.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class ExportFileClickListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	ExportFileClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		File recentFile = activity.getLatestVideo();
		if (recentFile != null) {
			// delete file
			activity.deleteVideo(recentFile);	
		} else {
			Toast.makeText(activity, "No file found", Toast.LENGTH_SHORT).show();
		}	
	}
}
