package camera.time.frame.lapse;

import com.google.android.gms.ads.a_2;

class AdLoadedListener extends a_2 {

	final MainActivity activity;

	AdLoadedListener(MainActivity activity) {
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
