package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (not served here): the error of an ad that failed to load or show.
 */
public class AdError {
}
