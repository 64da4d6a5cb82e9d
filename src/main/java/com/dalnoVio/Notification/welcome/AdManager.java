/*
 * Runs the ad flow around a wait screen, a RelativeLayout set through setAdContainer that the
 * interstitial callbacks and the handler consult before showing or hiding anything. At startup an
 * interstitial is requested and shown only if it loads while the wait screen is still visible, and
 * a 7-second message hides the screen either way. showPage commits a fragment transaction and, on
 * every other call, raises the wait screen; 300 ms later it either shows a second preloaded
 * interstitial or hides the screen. That second ad is reloaded after each close, and rewardEarned
 * marks the time it is open.
 */
package com.dalnoVio.Notification.welcome;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdManager {
    public static String apiKey = "YOUR_API_KEY";
    public static String policyUrl = "file:///android_asset/policy/policy.html";
    public static String appName = "Example+Studio";

    String appId = "YOUR_ADMOB_APP_ID";
    String bannerUnitId = "YOUR_BANNER_AD_UNIT_ID";
    String interstitialUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    RelativeLayout adContainer;
    /**
     * Cycles 0, 1, 0 across showPage calls; the wait screen comes up only on calls that find it at
     * 0.
     */
    int pageShownCount;

    FragmentTransaction fragmentTransaction;
    InterstitialAd interstitialAd;
    InterstitialAd rewardAd;
    Context context;

    boolean rewardEarned;
    AdListener rewardListener;

    /**
     * Initializes the Mobile Ads SDK with the app id; the two interstitial loaders build their ads
     * on this stored context.
     */
    public AdManager(Context c) {
        context = c;
        MobileAds.initialize(c, appId);
    }

    /**
     * Builds a new AdView on each call and adds it before an ad arrives; the listener hides the
     * container if loading fails and reveals it once an ad loads, so an empty slot does not stay
     * visible.
     */
    public void loadBanner(Context context, final RelativeLayout container){
        MobileAds.initialize(context, appId);
        AdRequest request = new AdRequest.Builder().build();

        final AdView adView = new AdView(context);

        adView.setAdSize(AdSize.g);
        adView.setAdUnitId(bannerUnitId);
        adView.loadAd(request);
        container.addView(adView);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                if(container != null) {
                    container.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if(container != null) {
                    container.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Call setAdContainer first, since every callback here reads adContainer. onAdLoaded shows the
     * ad only while the wait screen is visible, so a load that finishes after the screen was
     * hidden is not shown.
     */
    void loadInterstitial(){
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(interstitialUnitId);
        AdListener listener = new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if(adContainer.getVisibility() == View.VISIBLE){
                    adContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if(adContainer.getVisibility() == View.VISIBLE){
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                if(adContainer.getVisibility() == View.VISIBLE){
                    adContainer.setVisibility(View.GONE);
                }
            }
        };
        interstitialAd.setAdListener(listener);
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.loadAd(request);

        // Caps the wait: after 7000 ms the what-0 message hides the wait screen whether or not the
        // interstitial has loaded.
        handler.sendEmptyMessageDelayed(0, 7000);
    }

    /**
     * Replaces any earlier ad and listener with a fresh instance on the interstitial unit id;
     * onAdClosed calls back here so a new ad is ready for the next showPage.
     */
    void loadRewardedAd(){

        rewardAd = null;
        rewardListener = null;

        rewardAd = new InterstitialAd(context);

        rewardAd.setAdUnitId(interstitialUnitId);
        rewardListener = new AdListener(){

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                rewardEarned = false;
                if(adContainer.getVisibility() == View.VISIBLE){
                    adContainer.setVisibility(View.GONE);
                }
                loadRewardedAd();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Set when the ad opens and cleared on close, so the handler does not show the
                // reward ad again while this value is set.
                rewardEarned = true;
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        };
        rewardAd.setAdListener(rewardListener);
        AdRequest request =  new AdRequest.Builder().build();
        rewardAd.loadAd(request);
    }

    // what 0: time limit for the wait screen; any other: show the preloaded ad or hide the wait screen
    Handler handler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that built this AdManager;
        // MainActivity builds it in onCreate, so views are changed on the main thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
                if(adContainer.getVisibility() == View.VISIBLE){
                    adContainer.setVisibility(View.GONE);
                }
            }else{

                if(adContainer.getVisibility()  == View.VISIBLE){
                    if(rewardAd.isLoaded() && !rewardEarned) {
                        rewardAd.show();
                    }
                    else {
                        // Runs the close path directly: it clears rewardEarned, hides the wait
                        // screen and starts a fresh load, so an ad that is not ready does not
                        // leave the user on the wait screen.
                        rewardAd.getAdListener().onAdClosed();
                        if(!rewardAd.isLoading()){
                            loadRewardedAd();
                        }
                        adContainer.setVisibility(View.GONE);
                    }
                }            }
        }
    };

    /**
     * Trace: count 0 raises the wait screen, posts message 1 and becomes 1; the next call makes it
     * 2, resets it to 0 and only commits; the third call raises the wait screen again.
     */
    public void showPage(FragmentTransaction transaction){
        fragmentTransaction = transaction;
        if(pageShownCount == 0) {
            pageShownCount++;
            adContainer.setVisibility(View.VISIBLE);
            // A failed commit is printed and swallowed, so the posted message still arrives.
            try {
               transaction.commit();
            }catch(Exception e){
                e.printStackTrace();
            }
            handler.sendEmptyMessageDelayed(1, 300);
        }else{
            pageShownCount++;
            if(pageShownCount >= 2){
                pageShownCount = 0;
            }
            try {
               transaction.commit();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Must run before loadInterstitial, loadRewardedAd or showPage, all of whose callbacks
     * dereference adContainer.
     */
    public void setAdContainer(RelativeLayout container){
        adContainer = container;
    }
}
