/*
 * Handles the a(result) callback: when result.b() is false it shows an error; otherwise it passes
 * the activity's licenseCallback to billingHelper.a, but only while billingHelper is non-null.
 */
package camera.time.frame.lapse;

import android.util.Log;

class BillingSetupListener implements com.google.android.a.i {

	final MainActivity activity;

	BillingSetupListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.google.android.a.k result) {
            if (!result.b()) {
                activity.showError("Problem checking your activated status");
            } else if (activity.billingHelper != null) {
                // Setup successful, query inventory
                Log.d("In-App", "Setup successful. Querying inventory.");
                activity.billingHelper.a(activity.licenseCallback);
            }
	}
}
