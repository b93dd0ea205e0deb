// Stand-in for the Facebook audience SDK's load error.
package com.facebook.ads;

public class AdError {
}
