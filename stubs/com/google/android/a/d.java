// Stand-in for the in-app billing helper. There is no store here: it answers unpaid. Nothing is
// owned until a test puts a purchase in 'owned', or answers the purchase screen that a() asks
// for through the activity's onActivityResult with RESULT_OK and the extras "sku" and "payload".
package com.google.android.a;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class d {
    public static final String ACTION_PURCHASE = "com.google.android.a.PURCHASE";
    /** Purchases owned on this device; empty unless a test adds one. */
    public static final Map<String, m> owned = new HashMap<String, m>();

    private h pending;
    private int pendingRequest;

    public d(Context context) {
    }

    /** Starts the setup; billing is always there in the stand-in. */
    public void a(i listener) {
        listener.a(new k(0, "Setup successful"));
    }

    /** Queries the purchases owned. */
    public void a(j listener) {
        listener.a(new k(0, "Inventory refreshed"), new l(owned));
    }

    /** Asks for the purchase screen; its answer comes back through a(int, int, Intent). */
    public void a(Activity activity, String sku, int requestCode, h listener, String payload) {
        try {
            activity.startActivityForResult(new Intent(ACTION_PURCHASE).putExtra("sku", sku)
                    .putExtra("payload", payload), requestCode);
            pending = listener;
            pendingRequest = requestCode;
        } catch (ActivityNotFoundException e) {
            listener.a(new k(3, "Billing unavailable"), null);
        }
    }

    /** Handles the purchase screen's answer; false when the result is not the purchase's. */
    public boolean a(int requestCode, int resultCode, Intent data) {
        if (pending == null || requestCode != pendingRequest) {
            return false;
        }
        h listener = pending;
        pending = null;
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("sku") == null) {
            listener.a(new k(1, "User canceled"), null);
        } else {
            m purchase = new m(data.getStringExtra("sku"), data.getStringExtra("payload"));
            owned.put(purchase.b(), purchase);
            listener.a(new k(0, "Success"), purchase);
        }
        return true;
    }

    /** Disposes the helper: a pending purchase is dropped. */
    public void b() {
        pending = null;
    }
}
