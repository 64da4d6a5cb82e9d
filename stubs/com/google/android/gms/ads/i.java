// Stand-in for the ad SDK's video controller: no video plays here, so it has no binder to give.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.btc;

public class i {
    public btc a() {
        return null;
    }
}
