package camera.time.frame.lapse;

import android.content.DialogInterface;

/**
 * Forwards its stored pair to showRecordLimitDialog, whichever button was pressed.
 */
class ConfirmFocusListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    private final int pointX;
    private final int pointY;

    ConfirmFocusListener(MainActivity activity, int x, int y) {
        this.activity = activity;
        pointX = x;
        pointY = y;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //show dialog limit
        activity.showRecordLimitDialog(pointX, pointY);
    }
}
