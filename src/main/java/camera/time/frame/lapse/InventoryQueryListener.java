/*
 * Handles the a(result, inventory) callback: it does nothing once billingHelper is null, shows an
 * error when result.c() is true, and otherwise sets proStatus from the "active_full_features"
 * entry of inventory, logs the state and calls showBannerAd.
 */
package camera.time.frame.lapse;

import android.util.Log;

class InventoryQueryListener implements com.google.android.a.j {

	final MainActivity activity;

	InventoryQueryListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.google.android.a.k result, com.google.android.a.l inventory) {
            if (activity.billingHelper == null) {
                // If it's been disposed, ignore the result
            } else if (result.c()) {
                activity.showError("Failed to query inventory: " + result);
            } else {
                // check whether the full features have been purchased
                com.google.android.a.m purchase = inventory.a("active_full_features");
                // The && short-circuits, so isPurchaseValid is only called for a non-null
                // purchase; a missing entry sets activation to false.
                activity.proStatus.setActivated(activity, purchase != null && activity.isPurchaseValid(purchase));
                Log.d("In-App", "User is " + (activity.proStatus.isActivated() ? "Actived" : "not Actived"));
                activity.showBannerAd();
            }
	}
}
