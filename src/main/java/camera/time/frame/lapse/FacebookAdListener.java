/*
 * Ad listener whose load, error and click callbacks all have empty bodies, so none of those events
 * changes the activity or shows anything.
 */
package camera.time.frame.lapse;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookAdListener implements AdListener {
	
	final MainActivity activity;

	FacebookAdListener(MainActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Facebook ad failed to load
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
