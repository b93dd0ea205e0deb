// Stand-in for the in-app billing library's result: a response code, 0 being success.
package com.google.android.a;

public class k {
    final int response;
    final String message;

    public k(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean b() {
        return response == 0;
    }

    public boolean c() {
        return !b();
    }

    @Override
    public String toString() {
        return message + " (response: " + response + ")";
    }
}
