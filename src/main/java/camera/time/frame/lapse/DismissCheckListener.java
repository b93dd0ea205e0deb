/*
 * Reacts to every check change the same way, in either direction: the dialog passed in is
 * dismissed first, then the activity's startPurchase runs; isChecked is ignored.
 */
package camera.time.frame.lapse;

import android.app.AlertDialog;
import android.widget.CompoundButton;

class DismissCheckListener implements CompoundButton.OnCheckedChangeListener {

	final MainActivity activity;
	final AlertDialog dialog;

	DismissCheckListener(MainActivity activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
	}

	@Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            dialog.dismiss();
            // start purchase
            activity.startPurchase();
        }
}
