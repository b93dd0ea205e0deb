// Stand-in for the in-app billing library's inventory: the purchases owned, by product id.
package com.google.android.a;

import java.util.HashMap;
import java.util.Map;

public class l {
    final Map<String, m> purchases;

    l(Map<String, m> owned) {
        purchases = new HashMap<String, m>(owned);
    }

    public m a(String sku) {
        return purchases.get(sku);
    }
}
