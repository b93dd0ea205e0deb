/*
 * Button handler that drops the button's pressed highlight and then asks the activity to open its
 * rotation dialog.
 */
package camera.time.frame.lapse;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final MainActivity activity;

    ActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setPressed(false);
        activity.showRotationDialog();
    }
}
