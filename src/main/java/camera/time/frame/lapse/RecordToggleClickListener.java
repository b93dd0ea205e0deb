/*
 * Starts or stops recording on click. When idle it needs a non-null profile and a successful
 * prepareRecorder before beginRecording; either failure restores the start icon, and a failed
 * prepare also releases the recorder. When already recording it calls stopRecording.
 */
package camera.time.frame.lapse;

import android.view.View;
import android.widget.Toast;

class RecordToggleClickListener implements View.OnClickListener {

	final MainActivity activity;

	RecordToggleClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
            if (!activity.recording) {
			if (activity.profile == null) {
				activity.recordButton.setImageResource(R.drawable.ic_record_start);
				Toast.makeText(activity, "Timelapse profile not supported on this device", Toast.LENGTH_SHORT).show();
			} else {
                    if (activity.prepareRecorder()) {
                        activity.beginRecording();
                    } else {
                        activity.recordButton.setImageResource(R.drawable.ic_record_start);
                        activity.releaseRecorder();
                    }
                    }
            } else {
                activity.stopRecording();
            }
            // Runs after every branch, including both failure paths.
            activity.scheduleStopRecording();		
	}
}
