/*
 * Goes up to the parent activity named in the manifest. CLEAR_TOP reuses that parent and removes
 * the screens above it, and the current screen then finishes.
 */
package nav;

import android.app.Activity;
import android.content.Intent;

/** Up navigation to the parent that the manifest names. */
public final class NavigationHelper {
    /** Returns to the parent screen, closing the screens above it. */
    public static void navigateUp(Activity activity) {
        Intent up = activity.getParentActivityIntent();
        up.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(up);
        activity.finish();
    }
}
