/*
 * Dialog button handler whose onClick does nothing, so pressing that button triggers no action
 * from this class.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    NoOpClickListener(final MainActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        // do nothing!
    }
}
