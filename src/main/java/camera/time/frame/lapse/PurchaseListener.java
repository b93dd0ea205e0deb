package camera.time.frame.lapse;

import android.util.Log;

class PurchaseListener implements com.google.android.a.h {
    // Callback for when a purchase is finished
    final MainActivity activity;

    PurchaseListener(final MainActivity act) {
        activity = act;
    }

    /**
     * The checks run in order: a disposed helper, an error result, the payload, and then which
     * item was bought.
     */
    @Override
    public void a(com.google.android.a.k result, com.google.android.a.m purchase) {
        // if we were disposed of in the meantime, quit.
        if (activity.billingHelper == null) return;

        // A result whose c() is true is reported and grants nothing.
        if (result.c()) {
            activity.complain("Error purchasing: " + result);
            return;
        }

        if (!activity.verifyDeveloperPayload(purchase)) {
            activity.complain("Error purchasing. Authenticity verification failed.");
            return;
        }

        // Only a b() equal to "active_full_features" sets the pro status. Other values are
        // ignored.
        if (purchase.b().equals("active_full_features")) {
            // bought the premium upgrade!!!
            activity.proStatus.setActivated(activity, true);
            Log.d("In-App", "User Activated");
            // The banner call follows activation, so it sees the activated state.
            activity.showBannerAd();
        }
    }
}
