// Stand-in for the ad service's InterstitialAd (AdMob): every load is answered with "no fill", so
// no ad is ever loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    AdListener listener;
    boolean loading;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getAdListener() {
        return listener;
    }

    /**
     * No ad unit check; the SDK throws if none set.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        request.answer(() -> {
            loading = false;
            if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    /** Never, since no ad fills. */
    public boolean isLoaded() {
        return false;
    }

    public boolean isLoading() {
        return loading;
    }

    /** With no ad loaded there is nothing to show. */
    public void show() {
    }
}
