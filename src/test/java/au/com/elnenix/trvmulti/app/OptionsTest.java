/*
 * Robolectric tests drive the options screen through its real views. A stored game length and
 * sound flag set the seek bar, count label, description and check boxes. OK writes the choices
 * back to the default preferences and opens the load screen; Cancel and the Up arrow return to the
 * start screen. An unknown stored length sends the screen straight to the error screen. The
 * helpers prefs, text and options are shared with ScoresTest, and next screens are read through
 * StartTest.next.
 */
package au.com.elnenix.trvmulti.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import game.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    /**
     * The default preference store of the test application, which the tested screens read and
     * write, so a test seeds it before building a screen and reads it after a click.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static OptionsActivity options() {
        // setup() takes the activity through create, start and resume, so its views exist and have
        // been filled from preferences when it is returned.
        return Robolectric.buildActivity(OptionsActivity.class).setup().get();
    }

    @Test
    public void showsStoredSettingsAndSeekBarUpdatesCount() {
        // commit() writes at once, so the values are in place before the screen is built;
        // vibration is left unset.
        prefs().edit().putString("pref_last_game_count", "LONG").putBoolean("pref_last_game_sound", false).commit();
        OptionsActivity options = options();
        SeekBar seeker = options.findViewById(R.id.id_opt_gcount_seeker);
        // LONG sits at seek bar step 1 and means 20 questions; the count label ends in a no-break
        // space.
        assertEquals(1, seeker.getProgress());
        assertEquals("20\u00a0", text(options, R.id.id_opt_gcount));
        assertEquals("In a LONG (L) game you will need to answer 20 questions to complete the game",
                text(options, R.id.id_gcount_desc_lbl));
        assertFalse(((CheckBox) options.findViewById(R.id.id_opt_ply_snds)).isChecked());
        // Checked although no vibration value was stored, so a missing value counts as on.
        assertTrue(((CheckBox) options.findViewById(R.id.id_opt_ply_shks)).isChecked());
        assertEquals(options.getString(R.string.str_opt_ins_1), text(options, R.id.id_rul_ginstr_lbl_1));
        assertEquals(options.getString(R.string.str_opt_ins_2, 20, 20), text(options, R.id.id_rul_ginstr_lbl_2));

        // The seek bar's listener updates both labels at once: step 2 is MARATHON, 30 questions.
        seeker.setProgress(2);
        assertEquals("30\u00a0", text(options, R.id.id_opt_gcount));
        assertTrue(text(options, R.id.id_gcount_desc_lbl).contains("MARATHON (M) game you will need to answer 30"));
    }

    @Test
    public void okStoresSettingsAndOpensLoadWhileCancelAndUpReturnToStart() {
        OptionsActivity options = options();
        ((SeekBar) options.findViewById(R.id.id_opt_gcount_seeker)).setProgress(2);
        ((CheckBox) options.findViewById(R.id.id_opt_ply_snds)).setChecked(false);
        options.findViewById(R.id.id_opt_ok_box).performClick();
        // The length is stored by its name, not by the seek bar step.
        assertEquals("MARATHON", prefs().getString("pref_last_game_count", null));
        assertFalse(prefs().getBoolean("pref_last_game_sound", true));
        // Vibration was never touched, so its checked default is stored as on.
        assertTrue(prefs().getBoolean("pref_last_game_vib", false));
        // OK also copies the sound flag into the static AppUtils.soundEnabled.
        assertFalse(AppUtils.soundEnabled);
        assertEquals(LoadActivity.class.getName(), StartTest.next(options));
        assertTrue(options.isFinishing());

        OptionsActivity cancelled = options();
        cancelled.findViewById(R.id.id_opt_cancel_box).performClick();
        assertEquals(StartActivity.class.getName(), StartTest.next(cancelled));
        assertTrue(cancelled.isFinishing());

        OptionsActivity up = options();
        assertTrue((up.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Robolectric delivers the home item as a menu selection, as a tap on the Up arrow would.
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertEquals(StartActivity.class.getName(), StartTest.next(up));
        assertTrue(up.isFinishing());
    }

    @Test
    public void unknownStoredLengthOpensErrorScreenWhoseBackClosesTheTask() {
        // HUGE matches no game length, so the screen starts the error screen instead of showing
        // options.
        prefs().edit().putString("pref_last_game_count", "HUGE").commit();
        assertEquals(ErrorActivity.class.getName(), StartTest.next(options()));

        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class).setup().get();
        error.onBackPressed();
        assertTrue(error.isFinishing());
    }

    @Test
    public void buttonPressVibratesOnlyWhenVibrationIsOn() {
        Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The static flag is set directly, bypassing preferences; the click reads it when pressed.
        AppUtils.vibrationEnabled = false;
        start.findViewById(R.id.id_start_new).performClick();
        assertFalse(shadowOf(vibrator).isVibrating());

        AppUtils.vibrationEnabled = true;
        start.findViewById(R.id.id_start_new).performClick();
        assertTrue(shadowOf(vibrator).isVibrating());
    }
}
