/*
 * Dialog button handler that starts the purchase flow through the activity's startPurchase,
 * whatever button index arrives.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class PurchaseClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    PurchaseClickListener(final MainActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.startPurchase();
    }
}
