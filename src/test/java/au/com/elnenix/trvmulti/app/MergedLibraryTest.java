/*
 * Drives ViewDragCallback directly against a DrawerLayout 1080 wide that holds two 300-wide
 * drawers, both laid out closed. The tests check clamping, release settling, capture and position
 * offsets, edge starts, the delayed peek and locked drawers. Each test builds fresh callbacks,
 * each with its own DragStateHelper. The last test fills an l1 with a callable, a consumer and a
 * main-looper handler, runs it, and checks what reaches the consumer.
 */
package au.com.elnenix.trvmulti.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.core.util.Consumer;
import androidx.core.view.l1;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.ViewDragCallback;


import common.DragStateHelper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The merged drawer callback ViewDragCallback on a stand-in DrawerLayout, and l1's reply path.
@RunWith(RobolectricTestRunner.class)
public class MergedLibraryTest {
    DrawerLayout layout;
    View left;
    View right;

    @Before
    public void twoDrawers() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new DrawerLayout(host);
        left = drawer(Gravity.LEFT);
        right = drawer(Gravity.RIGHT);
        host.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        layout.layout(0, 0, 1080, 1920);
        // These are the closed positions: the left drawer spans -300 to 0 and the right spans 1080
        // to 1380, just outside the 1080-wide parent.
        left.layout(-300, 0, 0, 1920);
        right.layout(1080, 0, 1380, 1920);
    }

    View drawer(int gravity) {
        View view = new View(layout.getContext());
        layout.addView(view, new DrawerLayout.LayoutParams(300, 1920, gravity));
        return view;
    }

    ViewDragCallback callback(int gravity) {
        ViewDragCallback callback = new ViewDragCallback(layout, gravity);
        // The constructor leaves dragHelper unset, so each callback gets one here before it is
        // used.
        callback.dragHelper = new DragStateHelper(callback);
        return callback;
    }

    static DrawerLayout.LayoutParams params(View view) {
        return (DrawerLayout.LayoutParams) view.getLayoutParams();
    }

    int release(ViewDragCallback callback, View drawer, float velocity, float offset) {
        // Captures with pointer 0, forces the open fraction, releases with no vertical velocity,
        // then drains the settling to read where the drawer ended up.
        callback.dragHelper.captureView(drawer, 0);
        params(drawer).onScreen = offset;
        callback.onViewReleased(drawer, velocity, 0f);
        while (callback.dragHelper.continueSettling()) {
        }
        return drawer.getLeft();
    }

    @Test
    public void clampsEachDrawerToItsSide() {
        ViewDragCallback leftCallback = callback(Gravity.LEFT);
        // -500 is past closed, so it clamps to -300; -120 stays as it is; 40 is past open, so it
        // clamps to 0.
        assertEquals(-300, leftCallback.clampViewPositionHorizontal(left, -500));
        assertEquals(-120, leftCallback.clampViewPositionHorizontal(left, -120));
        assertEquals(0, leftCallback.clampViewPositionHorizontal(left, 40));
        assertEquals(0, leftCallback.clampViewPositionVertical(left, 700));
        assertEquals(300, leftCallback.getViewHorizontalDragRange(left));
        ViewDragCallback rightCallback = callback(Gravity.RIGHT);
        // On the right side, 500 is past the open position of 1080 - 300 = 780, and 1300 is past
        // the closed position of 1080.
        assertEquals(780, rightCallback.clampViewPositionHorizontal(right, 500));
        assertEquals(1080, rightCallback.clampViewPositionHorizontal(right, 1300));
    }

    @Test
    public void releaseSettlesOpenOrClosedByVelocityAndOffset() {
        ViewDragCallback leftCallback = callback(Gravity.LEFT);
        // A positive fling opens the left drawer even at offset 0.1. With no velocity, 0.4 closes
        // it and 0.6 opens it. A negative fling closes it even at 0.9.
        assertEquals(0, release(leftCallback, left, 500f, 0.1f));
        assertEquals(-300, release(leftCallback, left, 0f, 0.4f));
        assertEquals(0, release(leftCallback, left, 0f, 0.6f));
        assertEquals(-300, release(leftCallback, left, -500f, 0.9f));
        ViewDragCallback rightCallback = callback(Gravity.RIGHT);
        // The right drawer opens at 780 on a negative fling and closes at 1080; offsets follow the
        // same half-open rule.
        assertEquals(780, release(rightCallback, right, -500f, 0.1f));
        assertEquals(1080, release(rightCallback, right, 0f, 0.4f));
        assertEquals(780, release(rightCallback, right, 0f, 0.6f));
    }

    @Test
    public void capturingOneClosesTheOtherAndNewPositionSetsOffset() {
        ViewDragCallback leftCallback = callback(Gravity.LEFT);
        // Shifts the right drawer fully open, at left 780 with onScreen 1, so that capturing the
        // left drawer must close it.
        right.offsetLeftAndRight(-300);
        params(right).onScreen = 1f;
        params(left).isPeeking = true;
        leftCallback.onViewCaptured(left, 0);
        assertFalse(params(left).isPeeking);
        assertEquals(0f, params(right).onScreen, 0f);
        assertEquals(1080, right.getLeft());

        // Left -150 with width 300 is half open: (-150 + 300) / 300 = 0.5.
        leftCallback.onViewPositionChanged(left, -150, 0);
        assertEquals(0.5f, params(left).onScreen, 0.001f);
        assertEquals(View.VISIBLE, left.getVisibility());
        // Right 930 in a 1080-wide parent: (1080 - 930) / 300 = 0.5.
        callback(Gravity.RIGHT).onViewPositionChanged(right, 930, 0);
        assertEquals(0.5f, params(right).onScreen, 0.001f);
        // Left -300 is fully closed, so the offset is 0 and the drawer becomes invisible.
        leftCallback.onViewPositionChanged(left, -300, 0);
        assertEquals(0f, params(left).onScreen, 0f);
        assertEquals(View.INVISIBLE, left.getVisibility());
    }

    @Test
    public void edgeStartOrPeekCapturesThatSidesUnlockedDrawer() {
        ViewDragCallback leftCallback = callback(Gravity.LEFT);
        assertTrue(leftCallback.tryCaptureView(left, 0));
        assertFalse(leftCallback.tryCaptureView(right, 0));
        // The edges value 1 has bit 1 set and picks the left drawer; 2 does not have it and picks
        // the right drawer.
        leftCallback.onEdgeDragStarted(1, 3);
        assertSame(left, leftCallback.dragHelper.capturedView);
        ViewDragCallback rightCallback = callback(Gravity.RIGHT);
        rightCallback.onEdgeDragStarted(2, 3);
        assertSame(right, rightCallback.dragHelper.capturedView);

        ViewDragCallback peeking = callback(Gravity.RIGHT);
        peeking.onEdgeTouched();
        // The peek is posted 160 ms ahead: nothing is captured after 159 ms, and the last
        // millisecond runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(159));
        assertNull(peeking.dragHelper.capturedView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertSame(right, peeking.dragHelper.capturedView);
        assertTrue(params(right).isPeeking);

        // The test expects lockMode 1 to lock both drawers, so neither tryCaptureView, an edge
        // start nor a direct peek run captures anything.
        layout.lockMode = 1;
        ViewDragCallback locked = callback(Gravity.LEFT);
        assertFalse(locked.tryCaptureView(left, 0));
        locked.onEdgeDragStarted(1, 3);
        locked.peekRunnable.run();
        assertNull(locked.dragHelper.capturedView);
    }

    @Test
    public void replyPathHandsCallableValueOrNullToTargetOnHandler() {
        List<Object> received = new ArrayList<>();
        reply(() -> "answer", received::add);
        reply(() -> {
            throw new IllegalStateException();
        }, received::add);
        // The test expects received to stay empty until the main looper idles. After that it
        // should hold the callable's value, then null for the callable that threw.
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("answer", null), received);
    }

    static void reply(Callable<Object> call, Consumer<Object> target) {
        l1 task = new l1();
        task.c = call;
        task.d = target;
        task.e_2 = new Handler(Looper.getMainLooper());
        task.run();
    }
}
