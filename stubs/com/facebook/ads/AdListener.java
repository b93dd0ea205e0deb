// Stand-in for the Facebook audience SDK's ad listener: a() loaded, b() clicked, onError().
package com.facebook.ads;

public interface AdListener {
    void a(Ad ad);

    void onError(Ad ad, AdError error);

    void b(Ad ad);
}
