package camera.time.frame.lapse;

import android.view.MotionEvent;
import android.view.View;

class MultiTouchListener implements View.OnTouchListener
{
	final MainActivity activity;

	MultiTouchListener(final MainActivity act) {
			activity = act;
	}

	/**
	 * zoomDialogOpen is set before the dialog opens, blocking repeat openings. Single touches
	 * return false and pass through.
	 */
	public boolean onTouch(View view, MotionEvent me) {
		if (me.getPointerCount() > 1 && !activity.zoomDialogOpen && !activity.recording){

			switch(me.getActionMasked() ) {
			case MotionEvent.ACTION_POINTER_DOWN:
				activity.zoomDialogOpen = true;
				activity.showZoomDialog();
				break;
			}
			return true;
		}
		return false;
	}
}
