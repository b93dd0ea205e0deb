// Stand-in for the Facebook audience SDK's ad type.
package com.facebook.ads;

public interface Ad {
}
