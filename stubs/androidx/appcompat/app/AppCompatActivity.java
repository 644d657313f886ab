// Stand-in for androidx.appcompat's AppCompatActivity, whose served AAR needs AppCompat's own
// themes and resources: here a plain framework Activity, with the framework's action bar.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {
    /** The action bar, or null when the theme has none. */
    public ActionBar getSupportActionBar() {
        // Framework ActionBar here, unlike AppCompat's own ActionBar class.
        return getActionBar();
    }
}
