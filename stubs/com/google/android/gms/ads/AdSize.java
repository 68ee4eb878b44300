package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads (not served here): a banner size in dp.
 */
public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An adaptive banner size for the given width in dp; the stand-in's banners are 50 dp high.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Fixed 50 dp high, unlike the real method, which derives the height from the device.
        return new AdSize(width, 50);
    }
}
