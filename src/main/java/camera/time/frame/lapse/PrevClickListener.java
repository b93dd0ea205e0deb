/*
 * Button handler that clears the button's pressed state, then asks the activity to show its white
 * balance dialog.
 */
package camera.time.frame.lapse;

import android.view.View;

class PrevClickListener implements View.OnClickListener {

    final MainActivity activity;

    PrevClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setPressed(false);
        activity.showWhiteBalanceDialog();
    }
}
