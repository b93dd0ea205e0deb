package camera.time.frame.lapse;

import camera.time.frame.lapse.AdListener;

class AdClosedListener extends AdListener {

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
