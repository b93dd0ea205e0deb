// Stand-in for the Facebook audience SDK's banner. No ad server: it shows a plain "Ad" strip and
// loadAd() reports it loaded at once.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    private AdListener listener;

    /**
     * Takes only a context and shows fixed text; the SDK's AdView also needs a placement id and an
     * ad size.
     */
    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFE0E0E0);
        setTextColor(0xFF202020);
        setMinHeight(48);
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }
}
