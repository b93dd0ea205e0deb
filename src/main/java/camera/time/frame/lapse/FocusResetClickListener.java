/*
 * Button handler that opens the activity's record-limit dialog with -1 for both seconds and item,
 * unlike ConfirmFocusListener's captured values.
 */
package camera.time.frame.lapse;

import android.view.View;

class FocusResetClickListener implements View.OnClickListener {

    final MainActivity activity;

    FocusResetClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setPressed(false);
        activity.showRecordLimitDialog(-1, -1);
    }
}
