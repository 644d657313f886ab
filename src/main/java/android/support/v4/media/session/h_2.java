package android.support.v4.media.session;

import android.app.ActionBar;
import android.preference.PreferenceManager;

import au.com.elnenix.trvmulti.app.module.TrvMultiApplication;

/** Wraps the action bar; also reads the stored boolean settings. */
public final class h_2 {
    public final ActionBar bar;

    public h_2(ActionBar bar) {
        this.bar = bar;
    }

    /** Shows the Up button. */
    public final void l0(boolean show) {
        bar.setDisplayHomeAsUpEnabled(show);
    }

    /** The stored boolean setting under key. */
    public static boolean C(String key) {
        return PreferenceManager.getDefaultSharedPreferences(TrvMultiApplication.context).getBoolean(key, false);
    }
}
