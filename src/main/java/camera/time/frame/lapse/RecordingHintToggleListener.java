/*
 * Mirrors the box into perfOn, writes it into cameraParams as the recording hint, then calls
 * applyPreviewSize; the hint is set before applyPreviewSize runs.
 */
package camera.time.frame.lapse;

import android.widget.CompoundButton;

class RecordingHintToggleListener implements CompoundButton.OnCheckedChangeListener {

	final MainActivity activity;

	RecordingHintToggleListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                activity.perfOn = true;
            } else {
                activity.perfOn = false;
            }
            // apply parameters
            activity.cameraParams.setRecordingHint(activity.perfOn);
            activity.applyPreviewSize();
	}
}
