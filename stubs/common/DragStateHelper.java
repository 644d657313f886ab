// Stand-in for androidx.customview's ViewDragHelper, with the members that the merged drawer
// callback and SwitchRunnable call: it captures a view and settles it at a position, telling its
// callback.
package common;

import android.view.View;

import util.AppUtils;

public class DragStateHelper {
    public final AppUtils callback;
    public View capturedView;
    private int finalLeft;
    private int finalTop;

    public DragStateHelper(AppUtils callback) {
        this.callback = callback;
    }

    /**
     * Takes any view, unlike ViewDragHelper.captureChildView, which throws when the view is not a
     * child of its parent.
     */
    public void captureView(View view, int pointerId) {
        capturedView = view;
        callback.onViewCaptured(view, pointerId);
    }

    /** Starts settling the captured view at left, top; false when it is there already. */
    public boolean settleAt(int left, int top) {
        finalLeft = left;
        finalTop = top;
        return moving();
    }

    private boolean moving() {
        return capturedView.getLeft() != finalLeft || capturedView.getTop() != finalTop;
    }

    /** Moves the captured view to where it settles in one step; false once it is there. */
    public boolean continueSettling() {
        if (capturedView == null || !moving()) {
            return false;
        }
        capturedView.offsetLeftAndRight(finalLeft - capturedView.getLeft());
        capturedView.offsetTopAndBottom(finalTop - capturedView.getTop());
        callback.onViewPositionChanged(capturedView, finalLeft, finalTop);
        return true;
    }
}
