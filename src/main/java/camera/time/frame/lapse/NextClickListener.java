/*
 * Button handler that clears the pressed state, then asks the activity to show its focus dialog.
 */
package camera.time.frame.lapse;

import android.view.View;

class NextClickListener implements View.OnClickListener {

    final MainActivity activity;

    NextClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setPressed(false);
        activity.showFocusDialog();
    }
}
