package camera.time.frame.lapse;

import com.google.android.gms.ads.AdListener;

class AdLoadedListener extends AdListener {

	final MainActivity activity;

	AdLoadedListener(MainActivity activity) {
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
