/*
 * Dialog button handler that remembers a seconds value and an item index from construction and
 * hands both, unchanged, to the activity's record-limit dialog.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class ConfirmFocusListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    private final int recordingSeconds;
    private final int recordingItem;

    ConfirmFocusListener(MainActivity activity, int seconds, int item) {
        this.activity = activity;
        recordingSeconds = seconds;
        recordingItem = item;
    }

    /**
     * The pressed button (which) is ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //show dialog limit
        activity.showRecordLimitDialog(recordingSeconds, recordingItem);
    }
}
