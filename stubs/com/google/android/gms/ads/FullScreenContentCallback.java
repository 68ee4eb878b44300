package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (not served here): the callback of a full-screen ad.
 */
public abstract class FullScreenContentCallback {

    /** The ad was dismissed. */
    public void onAdDismissedFullScreenContent() {
    }

    /** The ad failed to show. */
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    /** The ad was shown. */
    public void onAdShowedFullScreenContent() {
    }
}
