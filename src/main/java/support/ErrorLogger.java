/*
 * Logs at error level with the stack trace, under the tag TrvMulti and labelled with where the
 * error happened.
 */
package support;

import android.util.Log;

/** Writes the app's errors to Android's log. */
public final class ErrorLogger {
    public static final String tag = "TrvMulti";

    public static void log(String where, Throwable e) {
        Log.e(tag, where, e);
    }
}
