/*
 * Starts loading an interstitial and, in the same call, posts a SplashNavigator to run on the main
 * looper after SPLASH_MILLIS. The two race each other, and the interstitialAd field is their only
 * link: the loader sets it when an ad arrives and clears it when loading fails.
 */
package com.prirarel.taufiqur.tutorialstemplate.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import autocad.tutorial.R;

import app.nav.BaseActivity;
import app.nav.SplashAdCallback;
import app.nav.SplashNavigator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The launcher. It loads an interstitial and, after a short splash, leaves for MainActivity through
 * SplashNavigator.
 */
public class SplashActivity extends BaseActivity {

    /**
     * 2000 ms, which is two seconds of splash before navigation.
     */
    public static final long SPLASH_MILLIS = 2000;

    public InterstitialAd interstitialAd;

    /**
     * Keeps the loaded interstitial, with a SplashAdCallback, or none when the load failed.
     */
    public static class SplashAdLoader extends InterstitialAdLoadCallback {
        public final SplashActivity splashActivity;

        public SplashAdLoader(SplashActivity splashActivity) {
            this.splashActivity = splashActivity;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            splashActivity.interstitialAd = ad;
            // The full-screen callback gets the loader, and through the loader's splashActivity
            // field it can reach the activity.
            ad.setFullScreenContentCallback(new SplashAdCallback(this));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            // After a failure the field is left null, so the delayed navigation finds no ad.
            splashActivity.interstitialAd = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(), new SplashAdLoader(this));
        // The handler is bound to the main looper, so the navigation runs on the UI thread even
        // though the post comes from onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this), SPLASH_MILLIS);
    }
}
