/*
 * Button handler that clears the pressed state, then asks the activity to show its fps dialog.
 */
package camera.time.frame.lapse;

import android.view.View;

class OptionClickListener implements View.OnClickListener {

    final MainActivity activity;

    OptionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setPressed(false);
        activity.showFpsDialog();
    }
}
