package com.prirarel.taufiqur.tutorialstemplate.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import autocad.tutorial.R;

import app.nav.BaseActivity;
import app.nav.SplashAdCallback;
import app.nav.SplashNavigator;

import c.d.b.b.a.InterstitialAd;
import c.d.b.b.a.a_2;
import c.d.b.b.a.e;

/**
 * The launcher. It loads an interstitial and, after a short splash, leaves for MainActivity through
 * SplashNavigator.
 */
public class SplashActivity extends BaseActivity {

    public static final long SPLASH_MILLIS = 2000;

    public InterstitialAd interstitialAd;

    /**
     * Keeps the loaded interstitial, with a SplashAdCallback, or none when the load failed.
     */
    public static class SplashAdLoader extends InterstitialAd.LoadCallback {
        public final SplashActivity splashActivity;

        public SplashAdLoader(SplashActivity splashActivity) {
            this.splashActivity = splashActivity;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            splashActivity.interstitialAd = ad;
            ad.b(new SplashAdCallback(this));
        }

        @Override
        public void onAdFailedToLoad(a_2 adError) {
            splashActivity.interstitialAd = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), new e(new e.a_2()), new SplashAdLoader(this));
        new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this), SPLASH_MILLIS);
    }
}
