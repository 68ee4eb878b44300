/*
 * Runnable that leaves the splash screen. When an interstitial ad is loaded, it shows the ad and
 * opens MainActivity once the ad is dismissed or fails to show; otherwise it opens MainActivity
 * right away.
 */
package app.nav;

import app.util.Navigator;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.prirarel.taufiqur.tutorialstemplate.activity.MainActivity;
import com.prirarel.taufiqur.tutorialstemplate.activity.SplashActivity;

public class SplashNavigator implements Runnable {
    public final SplashActivity activity;
    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
            // Both callbacks clear the ad reference before navigating, so the same ad is not shown
            // again.
            activity.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    activity.interstitialAd = null;
                    Navigator.getInstance().startActivity(activity.activity, MainActivity.class, true);
                }
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    activity.interstitialAd = null;
                    Navigator.getInstance().startActivity(activity.activity, MainActivity.class, true);
                }
            });
            // Returning here keeps MainActivity from starting under the ad; the callbacks above do
            // the navigation instead.
            return;
        }
        Navigator.getInstance().startActivity(activity.activity, MainActivity.class, true);
    }
}
