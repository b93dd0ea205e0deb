// Stand-in for the mobile ads SDK's ad listener: a() is called when the ad has loaded.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }
}
