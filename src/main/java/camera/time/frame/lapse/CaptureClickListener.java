/*
 * Button handler that clears the button's pressed state before the activity opens its self-timer
 * dialog.
 */
package camera.time.frame.lapse;

import android.view.View;

class CaptureClickListener implements View.OnClickListener {

    final MainActivity activity;

    CaptureClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setPressed(false);
        activity.showSelfTimerDialog();
    }
}
