/*
 * Ad callback bound to one activity; only the load event is overridden, so every other AdListener
 * callback keeps its inherited behaviour.
 */
package camera.time.frame.lapse;

import com.google.android.gms.ads.AdListener;

/**
 * Forwards onAdLoaded() to the activity's showInterstitialAd.
 */
class AdCloseListener extends AdListener {

    final MainActivity activity;

    AdCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.showInterstitialAd();
    }
}
