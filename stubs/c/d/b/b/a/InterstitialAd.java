package c.d.b.b.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Google Mobile Ads (not served here): an interstitial ad. It fetches nothing: a load
 * hands an empty ad to the callback, and showing it reports it shown and dismissed at once.
 */
public class InterstitialAd {
    public j callback;

    public static void load(Context context, String adUnitId, e request, final LoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    /** Sets the callback of the shown ad. */
    public void b(j callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.c();
                callback.a();
            }
        });
    }

    /** The callback of a load. */
    public abstract static class LoadCallback {
        public abstract void onAdLoaded(InterstitialAd ad);

        public abstract void onAdFailedToLoad(a_2 adError);
    }
}
