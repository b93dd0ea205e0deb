// Stand-in for the in-app billing library's setup-finished listener (no store here).
package com.google.android.a;

public interface i {
    void a(k result);
}
