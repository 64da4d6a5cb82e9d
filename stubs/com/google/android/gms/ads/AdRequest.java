// Stand-in for the ad service's AdRequest (AdMob). No ad network is reached here, so every request
// is answered on the main thread with "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    static final int ERROR_CODE_NO_FILL = 3;

    void answer(final Runnable noFill) {
        new Handler(Looper.getMainLooper()).post(noFill);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
