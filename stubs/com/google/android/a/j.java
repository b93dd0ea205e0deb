// Stand-in for the in-app billing library's inventory-query listener (no store here).
package com.google.android.a;

public interface j {
    void a(k result, l inventory);
}
