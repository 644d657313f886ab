/*
 * Handles drag events for the drawer on one side of a DrawerLayout. It picks which view may be
 * captured, clamps its movement to that side, turns each new position into an open fraction, and
 * settles a released drawer fully open or fully closed. The constructor does not set dragHelper,
 * so it must be assigned before any event arrives: edge starts, state changes, releases and the
 * delayed peek all go through it. An edge touch posts peekRunnable, which captures this side's
 * drawer 160 ms later. Capturing either drawer closes the one on the opposite side.
 */
package androidx.drawerlayout.widget;

import common.DelayedRunnable;
import common.DragStateHelper;

import android.view.Gravity;
import android.view.View;

import util.AppUtils;

/**
 * Drag callback for one drawer. gravity holds the Android gravity it handles: Gravity.LEFT or
 * Gravity.RIGHT.
 */
public final class ViewDragCallback extends AppUtils {
    public final int gravity;
    public DragStateHelper dragHelper;
    public final DrawerLayout drawerLayout;
    /**
     * Kind 6 sends DelayedRunnable into its drawer branch, which reads this callback's
     * drawerLayout, gravity and dragHelper when it runs.
     */
    public final DelayedRunnable peekRunnable;

    public ViewDragCallback(DrawerLayout drawerLayout, int gravity) {
        this.drawerLayout = drawerLayout;
        this.peekRunnable = new DelayedRunnable(6, this);
        this.gravity = gravity;
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        // A drawer may move across its full width; any other view reports a range of 0.
        if (DrawerLayout.isDrawerView(view)) {
            return view.getWidth();
        }
        return 0;
    }

    @Override
    public final void onEdgeDragStarted(int edges, int pointerId) {
        View view;
        // Edge bit 1 selects the left drawer; any other edge selects the right one.
        if ((edges & 1) == 1) {
            view = drawerLayout.findDrawerWithGravity(Gravity.LEFT);
        } else {
            view = drawerLayout.findDrawerWithGravity(Gravity.RIGHT);
        }
        // Capture only a drawer that exists and that is not locked.
        if (view != null && drawerLayout.getDrawerLockMode(view) == 0) {
            this.dragHelper.captureView(view, pointerId);
        }
    }

    @Override
    public final void onEdgeTouched() {
        // The peek runs 160 ms later, not at once.
        this.drawerLayout.postDelayed(this.peekRunnable, 160L);
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        ((DrawerLayout.LayoutParams) view.getLayoutParams()).isPeeking = false;
        // Capturing this drawer closes the drawer on the opposite side.
        int otherGravity = Gravity.LEFT;
        if (this.gravity == Gravity.LEFT) {
            otherGravity = Gravity.RIGHT;
        }
        View otherDrawer = drawerLayout.findDrawerWithGravity(otherGravity);
        // The opposite drawer may not exist, so closing it is skipped when the lookup returns
        // null.
        if (otherDrawer != null) {
            drawerLayout.closeDrawer(otherDrawer, true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        View view = this.dragHelper.capturedView;
        this.drawerLayout.updateDrawerState(view, state);
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        float f;
        int width = view.getWidth();
        if (drawerLayout.checkDrawerViewAbsoluteGravity(view, Gravity.LEFT)) {
            // Fraction open, 0 closed to 1 open. Left drawer, width 300, left -150: 0.5. Right
            // drawer, parent 1080, left 930: 0.5.
            f = (float) (left + width) / width;
        } else {
            f = (float) (drawerLayout.getWidth() - left) / width;
        }
        drawerLayout.setDrawerViewOffset(view, f);
        // Fully closed drawers become invisible.
        view.setVisibility(f == 0.0f ? View.INVISIBLE : View.VISIBLE);
        drawerLayout.invalidate();
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        boolean settleClosed;
        // onScreen is the fraction open, kept in the drawer's layout params. An offset of exactly
        // 0.5 with no velocity does not count as past half, so the drawer closes.
        float offset = ((DrawerLayout.LayoutParams) view.getLayoutParams()).onScreen;
        int width = view.getWidth();
        if (drawerLayout.checkDrawerViewAbsoluteGravity(view, Gravity.LEFT)) {
            // A rightward fling, or a release with no velocity past half open, opens it at 0.
            // Otherwise it closes at -width.
            if (xVelocity > 0.0f || (xVelocity == 0.0f && offset > 0.5f)) {
                settleClosed = false;
            } else {
                settleClosed = true;
            }
            // With width 300, a left drawer settles at left -300 when closed or 0 when open. A
            // velocity of 500 opens it even at offset 0.1, and -500 closes it even at 0.9.
            if (settleClosed) {
                width = -width;
            } else {
                width = 0;
            }
        } else {
            int parentWidth = drawerLayout.getWidth();
            // Mirror rule for the right drawer: it opens at parentWidth - width and closes at
            // parentWidth.
            if (xVelocity < 0.0f || (xVelocity == 0.0f && offset > 0.5f)) {
                // With a parent of 1080 and a width of 300, left becomes 780 when opening and
                // stays 1080 when closing.
                parentWidth -= width;
            }
            width = parentWidth;
        }
        this.dragHelper.settleAt(width, view.getTop());
        drawerLayout.invalidate();
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        if (drawerLayout.checkDrawerViewAbsoluteGravity(view, Gravity.LEFT)) {
            // Left drawer is clamped to [-width, 0], right drawer to [parentWidth - width,
            // parentWidth].
            return Math.max(-view.getWidth(), Math.min(left, 0));
        }
        int width = drawerLayout.getWidth();
        // With a parent of 1080 and a width of 300, 500 is clamped up to 780 and 1300 down to
        // 1080.
        return Math.max(width - view.getWidth(), Math.min(left, width));
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        // No vertical movement; the top stays where it is.
        return view.getTop();
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        // Capture needs all three: a drawer view, of this gravity, that is not locked.
        if (DrawerLayout.isDrawerView(view) && drawerLayout.checkDrawerViewAbsoluteGravity(view, this.gravity)
                && drawerLayout.getDrawerLockMode(view) == 0) {
            return true;
        }
        return false;
    }
}
