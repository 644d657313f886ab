/*
 * Reads a boolean from the app's default shared preferences through the static application
 * context; a key that was never stored reads as false.
 */
package android.support.v4.media.session;

import android.preference.PreferenceManager;

import au.com.elnenix.trvmulti.app.module.TrvMultiApplication;

/** Reads the stored boolean settings. */
public final class StoredSettings {
    /** The stored boolean setting under key. */
    public static boolean getBoolean(String key) {
        return PreferenceManager.getDefaultSharedPreferences(TrvMultiApplication.context).getBoolean(key, false);
    }
}
