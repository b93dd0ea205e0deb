/*
 * Button handler that clears the button's pressed state, then asks the activity to show its effect
 * dialog.
 */
package camera.time.frame.lapse;

import android.view.View;

class PauseClickListener implements View.OnClickListener {

    final MainActivity activity;

    PauseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setPressed(false);
        activity.showEffectDialog();
    }
}
