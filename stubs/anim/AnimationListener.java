// Stand-in for androidx.core's insets animation callback that
// WindowInsetsAnimationCompat.dispatchOnStart notifies.
package anim;

import android.view.View;

public interface AnimationListener {
    void onStart(View view);
}
