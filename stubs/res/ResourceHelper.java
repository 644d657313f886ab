// Stand-in for androidx.core's ResourcesCompat: only its per-thread TypedValue cache.
package res;

import android.util.TypedValue;

public class ResourceHelper {
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
}
