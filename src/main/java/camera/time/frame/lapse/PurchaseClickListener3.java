/*
 * Dialog button handler that begins the purchase flow via startPurchase on the activity whenever
 * any button is pressed.
 */
package camera.time.frame.lapse;

import android.content.DialogInterface;

class PurchaseClickListener3 implements DialogInterface.OnClickListener {
    final MainActivity activity;

    PurchaseClickListener3(final MainActivity act) {
        activity = act;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.startPurchase();
    }
}
