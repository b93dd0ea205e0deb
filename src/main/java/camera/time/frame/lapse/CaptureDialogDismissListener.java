/*
 * Dismisses the dialog it was built with before calling the activity's showHelpDialog, so the
 * first dialog is closed before the help dialog is requested.
 */
package camera.time.frame.lapse;

import android.app.AlertDialog;
import android.view.View;

class CaptureDialogDismissListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    CaptureDialogDismissListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.showHelpDialog();
    }
}
