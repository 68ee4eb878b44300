package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.shared.text.util.UrlUtil;

public class AppRater {

    /**
     * Opens this app's store page, or the store's web page when no store app is installed.
     */
    public static void rate(Activity activity) {
        try {
            // The market: scheme needs a store app. Without one, startActivity throws
            // ActivityNotFoundException and the catch opens the web address instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlUtil.newBuilder("market://details?id=").append(activity.getPackageName()).toString())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlUtil.newBuilder("http://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString())));
        }
    }
}
