// Stand-in for the Facebook audience SDK's ad listener: onAdLoaded(), onError(), onAdClicked().
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);

    void onAdClicked(Ad ad);
}
