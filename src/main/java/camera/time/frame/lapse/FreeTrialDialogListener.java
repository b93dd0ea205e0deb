/*
 * On confirming the free trial, this may show an ad. It then stores FreeToday and the current
 * epoch milliseconds under FreeMark through the activity's shared editor.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

import java.util.Date;

class FreeTrialDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    FreeTrialDialogListener(final MainActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int item) {

        // maybe show an ad
        activity.maybeShowAd();
        activity.prefsEditor.putBoolean("FreeToday", true);
        // record this date
        Date fdate = new Date(System.currentTimeMillis());
        activity.prefsEditor.putLong("FreeMark",fdate.getTime());
        // A single commit writes both keys synchronously.
        activity.prefsEditor.commit();
    }
}
