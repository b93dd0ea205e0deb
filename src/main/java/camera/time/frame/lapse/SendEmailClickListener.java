/*
 * Dialog button handler that calls the activity's sendEmail on any press; the button index and
 * dialog go unused.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class SendEmailClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    SendEmailClickListener(final MainActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.sendEmail();
    }
}
