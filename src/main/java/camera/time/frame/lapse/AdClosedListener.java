package camera.time.frame.lapse;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {

	final MainActivity activity;

	AdClosedListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs showInterstitialAd whenever onAdLoaded() is invoked; no other state is touched.
	 */
	@Override
	public void onAdLoaded() {
		activity.showInterstitialAd();
	}
}
