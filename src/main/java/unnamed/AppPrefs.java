/*
 * Keeps the default SharedPreferences in a static field that init fills; getString and any direct
 * reader of preferences fail with NullPointerException until init has run.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's preferences, set up once by the Application before any activity reads them.
 */
public class AppPrefs {

    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
