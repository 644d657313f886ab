/*
 * Robolectric tests start the app from the launcher entry that the manifest declares and check the
 * start screen's buttons. New Game and Scores open their screens, and Quit or Back finishes the
 * screen. launch and next are the helpers that the other test classes reuse.
 */
package au.com.elnenix.trvmulti.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app as the launcher does: the README's start command runs this class.
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Asks the package manager for the launch intent, so the activity built is whichever one the
     * manifest marks as launcher; the cast fails if that is not StartActivity.
     */
    static StartActivity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return (StartActivity) Robolectric.buildActivity(type, launcher).setup().get();
    }

    static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so repeated calls read started
        // screens in order; when none was started it gives null and this throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherShowsStartScreenWithItsButtons() throws Exception {
        StartActivity start = launch();
        assertEquals("New Game", start.<android.widget.Button>findViewById(R.id.id_start_new).getText().toString());
        assertEquals("Scores", start.<android.widget.Button>findViewById(R.id.id_start_scores).getText().toString());
        assertEquals("Quit", start.<android.widget.Button>findViewById(R.id.id_start_quit).getText().toString());
    }

    @Test
    public void buttonsOpenOptionsAndScoresAndQuitOrBackCloseTheTask() throws Exception {
        StartActivity start = launch();
        start.findViewById(R.id.id_start_new).performClick();
        assertEquals(OptionsActivity.class.getName(), next(start));
        start.findViewById(R.id.id_start_scores).performClick();
        assertEquals(ScoresActivity.class.getName(), next(start));
        start.findViewById(R.id.id_start_quit).performClick();
        assertTrue(start.isFinishing());

        StartActivity other = launch();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
