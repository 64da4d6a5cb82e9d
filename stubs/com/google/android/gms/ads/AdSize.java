// Stand-in for the ad service's AdSize (AdMob): g is the smart banner, full width.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize g = new AdSize();
}
