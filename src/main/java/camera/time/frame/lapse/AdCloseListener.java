package camera.time.frame.lapse;

import com.google.android.gms.ads.a_2;

/**
 * Forwards a() to the activity's showInterstitialAd.
 */
class AdCloseListener extends a_2 {

    final MainActivity activity;

    AdCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.showInterstitialAd();
    }
}
