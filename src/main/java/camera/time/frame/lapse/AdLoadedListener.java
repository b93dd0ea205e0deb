package camera.time.frame.lapse;

import camera.time.frame.lapse.AdListener;

class AdLoadedListener extends AdListener {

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
