/*
 * Dialog button handler that calls the activity's startPurchase on any press, ignoring the dialog
 * and the button index.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class PurchaseClickListener2 implements DialogInterface.OnClickListener {
    final MainActivity activity;

    PurchaseClickListener2(final MainActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.startPurchase();
    }
}
