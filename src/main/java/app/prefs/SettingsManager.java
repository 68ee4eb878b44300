package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import autocad.tutorial.R;

/**
 * Class to access to the shared preferences
 * of app.
 * implemented with singleton pattern
 */

public class SettingsManager {

    public static SettingsManager instance;
    public static Context appContext;
    public SharedPreferences prefs;
    public SharedPreferences defaultPrefs;

    public SharedPreferences.Editor editor;

    /**
     * The first caller's application context is kept in appContext; later calls return the same instance and
     * ignore their context argument.
     */
    public static SettingsManager getInstance(Context context) {

        if (instance == null) {

            appContext = context.getApplicationContext();
            instance = new SettingsManager();
        }

        return instance;
    }

    /**
     * Reads appContext, so it must be set before construction, as getInstance does.
     */
    public SettingsManager() {

        prefs = appContext.getSharedPreferences("offline_tutorial_app", Context.MODE_PRIVATE);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        editor = prefs.edit();
    }

    public String getFontSize() {

        // Falls back to the default_text string resource when pref_font_size has never been
        // stored.
        return defaultPrefs.getString("pref_font_size", appContext.getResources().getString(R.string.default_text));
    }
}
