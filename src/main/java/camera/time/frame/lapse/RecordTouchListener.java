/*
 * Sets the record button icon on press and release from the recording flag, and blocks presses
 * while pendingStop is set. It returns false in every other case, so the view's own click handling
 * still runs.
 */
package camera.time.frame.lapse;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

class RecordTouchListener implements View.OnTouchListener {

	final MainActivity activity;

	RecordTouchListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                if (activity.recording) {
                	// stop icon
                    activity.recordButton.setImageResource(R.drawable.ic_record_stop);
                } else {
                	// start icon
                    activity.recordButton.setImageResource(R.drawable.ic_record_start);
                }
                // Returning true on the down event consumes it, so the button's click never fires
                // while a stop is pending; the toast shows only if recording is still on.
                if (activity.pendingStop) {
                    if (activity.recording) {
                        Toast.makeText(activity, "Very few frames captured, press back to stop", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            } else {
                // Release or cancel sets the same state-based icon that the press does.
                if (event.getActionMasked() == MotionEvent.ACTION_CANCEL || event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (activity.recording) {
                        activity.recordButton.setImageResource(R.drawable.ic_record_stop);
                    } else {
                        activity.recordButton.setImageResource(R.drawable.ic_record_start);
                    }
                }
            }
            return false;
	}
}
