// Stand-in for the in-app billing library's purchase-finished listener (no store here).
package com.google.android.a;

public interface h {
    void a(k result, m purchase);
}
