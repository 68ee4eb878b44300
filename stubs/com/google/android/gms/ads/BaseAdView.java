package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads (not served here): the banner view. It fetches nothing; a load
 * takes the banner's place on screen as a plain grey strip of its size.
 */
public class BaseAdView extends FrameLayout {
    public String adUnitId;
    public AdSize adSize;
    public AdRequest request;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Loads the banner for the request.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
        // This only paints a grey strip; the real SDK fetches an ad.
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }
}
