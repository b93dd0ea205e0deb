// Stand-in for the in-app billing library's purchase: product id and developer payload.
package com.google.android.a;

public class m {
    final String sku;
    final String payload;

    public m(String sku, String payload) {
        this.sku = sku;
        this.payload = payload;
    }

    public String b() {
        return sku;
    }

    public String c() {
        return payload;
    }
}
