// Stand-in for an ad SDK interface type, which this app's code only hands on.
package com.google.android.gms.internal.ads;

public interface btc {
}
