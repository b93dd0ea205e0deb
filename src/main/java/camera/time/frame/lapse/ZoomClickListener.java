/*
 * Button handler that clears the button's pressed state, then asks the activity to show its
 * resolution dialog.
 */
package camera.time.frame.lapse;

import android.view.View;

class ZoomClickListener implements View.OnClickListener {

    final MainActivity activity;

    ZoomClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setPressed(false);
        activity.showResolutionDialog();
    }
}
