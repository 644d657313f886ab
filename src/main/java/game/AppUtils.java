/*
 * Holds the sound and vibration switches, which are set from stored settings when the app starts.
 * giveFeedback asks the system vibrator for 40 ms only when vibrationEnabled is true.
 */
package game;

import android.content.Context;
import android.os.Vibrator;

import au.com.elnenix.trvmulti.app.module.TrvMultiApplication;

/** The sound and vibration settings in force, and the feedback for a button press. */
public final class AppUtils {
    public static boolean soundEnabled;
    public static boolean vibrationEnabled;

    /** A short vibration when vibration is on. */
    public static void giveFeedback() {
        if (vibrationEnabled) {
            ((Vibrator) TrvMultiApplication.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(40L);
        }
    }
}
