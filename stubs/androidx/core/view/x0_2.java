// Stand-in for androidx.core's ViewCompat: only its per-view map that SwitchRunnable reads.
package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

public class x0_2 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();
}
