package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (not served here): an ad request, made from its Builder.
 */
public class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static class Builder {

        public AdRequest build() {
            // Builder settings are dropped here, unlike the real AdRequest, which carries them.
            return new AdRequest(this);
        }
    }
}
