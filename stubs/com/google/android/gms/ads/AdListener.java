// Stand-in for the mobile ads SDK's ad listener: onAdLoaded() is called when the ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
