package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads (not served here): the banner view the app creates.
 */
public class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
