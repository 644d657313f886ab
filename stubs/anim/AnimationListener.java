// Stand-in for androidx.core's insets animation callback that n1_2.dispatchOnStart notifies.
package anim;

import android.view.View;

public interface AnimationListener {
    void onStart(View view);
}
