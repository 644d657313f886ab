package androidx.drawerlayout.widget;

import common.DelayedRunnable;
import common.DragStateHelper;

import android.view.Gravity;
import android.view.View;

import util.AppUtils;

/**
 * Drag callback for one drawer. p holds the Android gravity it handles: Gravity.LEFT or
 * Gravity.RIGHT.
 */
public final class b_2 extends AppUtils {
    public final int p;
    public DragStateHelper q;
    public final DrawerLayout s;
    public final DelayedRunnable r;

    public b_2(DrawerLayout drawerLayout, int gravity) {
        this.s = drawerLayout;
        this.r = new DelayedRunnable(6, this);
        this.p = gravity;
    }

    @Override
    public final int Q(View view) {
        if (DrawerLayout.l(view)) {
            return view.getWidth();
        }
        return 0;
    }

    @Override
    public final void Y(int edges, int pointerId) {
        View view;
        DrawerLayout drawerLayout = this.s;
        // Edge bit 1 selects the left drawer; any other edge selects the right one.
        if ((edges & 1) == 1) {
            view = drawerLayout.d(Gravity.LEFT);
        } else {
            view = drawerLayout.d(Gravity.RIGHT);
        }
        // Capture only a drawer that exists and for which g returns 0.
        if (view != null && drawerLayout.g(view) == 0) {
            this.q.captureView(view, pointerId);
        }
    }

    @Override
    public final void Z() {
        // r runs 160 ms later, not at once.
        this.s.postDelayed(this.r, 160L);
    }

    @Override
    public final void e0(View view, int pointerId) {
        ((DrawerLayout.LayoutParams) view.getLayoutParams()).c = false;
        // Capturing this drawer closes the drawer on the opposite side.
        int otherGravity = Gravity.LEFT;
        if (this.p == Gravity.LEFT) {
            otherGravity = Gravity.RIGHT;
        }
        DrawerLayout drawerLayout = this.s;
        View otherDrawer = drawerLayout.d(otherGravity);
        if (otherDrawer != null) {
            drawerLayout.b(otherDrawer, true);
        }
    }

    @Override
    public final void f0(int state) {
        View view = this.q.capturedView;
        this.s.r(view, state);
    }

    @Override
    public final void g0(View view, int left, int top) {
        float f;
        int width = view.getWidth();
        DrawerLayout drawerLayout = this.s;
        if (drawerLayout.a(view, Gravity.LEFT)) {
            // Fraction open, 0 closed to 1 open. Left drawer, width 300, left -150: 0.5. Right
            // drawer, parent 1080, left 930: 0.5.
            f = (float) (left + width) / width;
        } else {
            f = (float) (drawerLayout.getWidth() - left) / width;
        }
        drawerLayout.o(view, f);
        // Fully closed drawers become invisible.
        view.setVisibility(f == 0.0f ? View.INVISIBLE : View.VISIBLE);
        drawerLayout.invalidate();
    }

    @Override
    public final void h0(View view, float xVelocity, float yVelocity) {
        boolean settleClosed;
        DrawerLayout drawerLayout = this.s;
        float offset = ((DrawerLayout.LayoutParams) view.getLayoutParams()).b;
        int width = view.getWidth();
        if (drawerLayout.a(view, Gravity.LEFT)) {
            // A rightward fling, or a release with no velocity past half open, opens it at 0.
            // Otherwise it closes at -width.
            if (xVelocity > 0.0f || (xVelocity == 0.0f && offset > 0.5f)) {
                settleClosed = false;
            } else {
                settleClosed = true;
            }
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
                parentWidth -= width;
            }
            width = parentWidth;
        }
        this.q.settleAt(width, view.getTop());
        drawerLayout.invalidate();
    }

    @Override
    public final int o(View view, int left) {
        DrawerLayout drawerLayout = this.s;
        if (drawerLayout.a(view, Gravity.LEFT)) {
            // Left drawer is clamped to [-width, 0], right drawer to [parentWidth - width,
            // parentWidth].
            return Math.max(-view.getWidth(), Math.min(left, 0));
        }
        int width = drawerLayout.getWidth();
        return Math.max(width - view.getWidth(), Math.min(left, width));
    }

    @Override
    public final int p(View view, int top) {
        // No vertical movement; the top stays where it is.
        return view.getTop();
    }

    @Override
    public final boolean u0(View view, int pointerId) {
        DrawerLayout drawerLayout = this.s;
        // Capture needs all three: l true, gravity matching p, and g equal to 0.
        if (DrawerLayout.l(view) && drawerLayout.a(view, this.p) && drawerLayout.g(view) == 0) {
            return true;
        }
        return false;
    }
}
