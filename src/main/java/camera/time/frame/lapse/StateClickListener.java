/*
 * Button handler that reopens the hours/minutes/seconds duration dialog when durationItem is 10,
 * the value the duration listeners store. Otherwise it opens the regular duration dialog.
 */
package camera.time.frame.lapse;

import android.view.View;

class StateClickListener implements View.OnClickListener {

    final MainActivity activity;

    StateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setPressed(false);
        if (activity.durationItem == 10)
            activity.showDurationHmsDialog();
        else
            activity.showDurationDialog();

    }
}
