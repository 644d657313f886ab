// Stand-in for androidx.core's window insets animation helper: h tells a listener that an
// animation starts on a view, as the merged l1 calls it.
package androidx.core.view;

import android.view.View;

import anim.AnimationListener;

public class n1_2 {
    public static void h(View view, AnimationListener listener) {
        listener.onStart(view);
    }
}
