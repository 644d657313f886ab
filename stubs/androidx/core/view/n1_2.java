// Stand-in for androidx.core's WindowInsetsAnimationCompat.Impl21, whose dispatchOnStart takes
// other arguments and which the served androidx.core holds: dispatchOnStart tells a listener that
// an animation starts on a view, as the merged l1 calls it.
package androidx.core.view;

import android.view.View;

import anim.AnimationListener;

public class n1_2 {
    public static void dispatchOnStart(View view, AnimationListener listener) {
        listener.onStart(view);
    }
}
