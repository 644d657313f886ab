// Stand-in for androidx.drawerlayout's DrawerLayout: a ViewGroup whose children carry their
// gravity, offset and peeking in LayoutParams, with the members that the merged drag callback
// calls.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class DrawerLayout extends ViewGroup {
    /** Lock mode of every drawer: 0 unlocked. */
    public int lockMode;
    /** Last drag state handed to updateDrawerState. */
    public int dragState;

    public DrawerLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /** True for a left or right drawer. */
    public static boolean isDrawerView(View view) {
        int gravity = ((LayoutParams) view.getLayoutParams()).gravity;
        return (gravity & Gravity.LEFT) == Gravity.LEFT || (gravity & Gravity.RIGHT) == Gravity.RIGHT;
    }

    /** True when the view's gravity is the given one. */
    public boolean checkDrawerViewAbsoluteGravity(View view, int gravity) {
        return (((LayoutParams) view.getLayoutParams()).gravity & gravity) == gravity;
    }

    /** Closes the drawer. */
    public void closeDrawer(View drawer, boolean animate) {
        // Ignores animate and moves at once, whereas DrawerLayout animates through its drag helper
        // when animate is true.
        LayoutParams params = (LayoutParams) drawer.getLayoutParams();
        params.onScreen = 0f;
        params.isPeeking = false;
        int closedLeft = checkDrawerViewAbsoluteGravity(drawer, Gravity.LEFT) ? -drawer.getWidth() : getWidth();
        drawer.offsetLeftAndRight(closedLeft - drawer.getLeft());
    }

    /** The drawer with the given gravity, or null. */
    public View findDrawerWithGravity(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (checkDrawerViewAbsoluteGravity(child, gravity)) {
                return child;
            }
        }
        return null;
    }

    public int getDrawerLockMode(View drawer) {
        // One lock mode for every drawer, unlike DrawerLayout's per-edge modes.
        return lockMode;
    }

    /** Sets how far the drawer is open, 0 to 1. */
    public void setDrawerViewOffset(View drawer, float offset) {
        ((LayoutParams) drawer.getLayoutParams()).onScreen = offset;
    }

    /** The drag state changed; a drawer left closed stops peeking. */
    public void updateDrawerState(View drawer, int state) {
        dragState = state;
        if (state == 0 && drawer != null && ((LayoutParams) drawer.getLayoutParams()).onScreen == 0f) {
            ((LayoutParams) drawer.getLayoutParams()).isPeeking = false;
        }
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int gravity;
        /** How far open, 0 to 1. */
        public float onScreen;
        /** Peeking. */
        public boolean isPeeking;

        public LayoutParams(int width, int height, int gravity) {
            super(width, height);
            this.gravity = gravity;
        }
    }
}
