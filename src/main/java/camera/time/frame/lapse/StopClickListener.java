/*
 * Button handler that clears the button's pressed state, then asks the activity to show its
 * exposure dialog.
 */
package camera.time.frame.lapse;

import android.view.View;

class StopClickListener implements View.OnClickListener {

    final MainActivity activity;

    StopClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setPressed(false);
        activity.showExposureDialog();
    }
}
