package camera.time.frame.lapse;

import com.google.android.gms.ads.a_2;

class AdClosedListener extends a_2 {

	final MainActivity activity;

	AdClosedListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs showInterstitialAd whenever a() is invoked; no other state is touched.
	 */
	@Override
	public void a() {
		activity.showInterstitialAd();
	}
}
