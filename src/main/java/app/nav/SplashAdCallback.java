package app.nav;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.prirarel.taufiqur.tutorialstemplate.activity.SplashActivity.SplashAdLoader;

/**
 * Dismissing the ad and failing to show it both null out the splash activity's interstitialAd;
 * showing it has no effect.
 */
public class SplashAdCallback extends FullScreenContentCallback {
    public final SplashAdLoader owner;
    public SplashAdCallback(SplashAdLoader owner) {
        this.owner = owner;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        owner.splashActivity.interstitialAd = null;
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.splashActivity.interstitialAd = null;
    }
    @Override
    public void onAdShowedFullScreenContent() {
    }
}
