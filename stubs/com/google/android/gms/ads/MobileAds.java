// Stand-in for the ad service (AdMob), which is not rebuilt: no ad network is reached here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
