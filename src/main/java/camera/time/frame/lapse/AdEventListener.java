package camera.time.frame.lapse;

import com.google.android.gms.ads.a_2;

class AdEventListener extends a_2 {
    final MainActivity activity;

    AdEventListener(final MainActivity act) {
        activity = act;
    }

    /**
     * Every call of a() shows the interstitial ad.
     */
    @Override
    public void a() {
        activity.showInterstitialAd();
    }

}
