// Stand-in for androidx.core's WindowInsetsAnimationCompat: dispatchOnStart tells a listener
// that an animation starts on a view, as the merged l1 calls it.
package androidx.core.view;

import android.view.View;

import anim.AnimationListener;

public class WindowInsetsAnimationCompat {
    public static void dispatchOnStart(View view, AnimationListener listener) {
        listener.onStart(view);
    }
}
