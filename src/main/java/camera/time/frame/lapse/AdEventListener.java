package camera.time.frame.lapse;

import com.google.android.gms.ads.AdListener;

class AdEventListener extends AdListener {
    final MainActivity activity;

    AdEventListener(final MainActivity act) {
        activity = act;
    }

    /**
     * Every call of onAdLoaded() shows the interstitial ad.
     */
    @Override
    public void onAdLoaded() {
        activity.showInterstitialAd();
    }

}
