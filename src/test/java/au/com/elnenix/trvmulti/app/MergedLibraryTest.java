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

import androidx.core.view.l1;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.b_2;

import callback.ValueReceiver;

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

// The merged drawer callback b_2 on a stand-in DrawerLayout, and l1's reply path.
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
        left.layout(-300, 0, 0, 1920);
        right.layout(1080, 0, 1380, 1920);
    }

    View drawer(int gravity) {
        View view = new View(layout.getContext());
        layout.addView(view, new DrawerLayout.LayoutParams(300, 1920, gravity));
        return view;
    }

    b_2 callback(int gravity) {
        b_2 callback = new b_2(layout, gravity);
        callback.q = new DragStateHelper(callback);
        return callback;
    }

    static DrawerLayout.LayoutParams params(View view) {
        return (DrawerLayout.LayoutParams) view.getLayoutParams();
    }

    int release(b_2 callback, View drawer, float velocity, float offset) {
        callback.q.captureView(drawer, 0);
        params(drawer).b = offset;
        callback.h0(drawer, velocity, 0f);
        while (callback.q.continueSettling()) {
        }
        return drawer.getLeft();
    }

    @Test
    public void clampsEachDrawerToItsSide() {
        b_2 leftCallback = callback(Gravity.LEFT);
        assertEquals(-300, leftCallback.o(left, -500));
        assertEquals(-120, leftCallback.o(left, -120));
        assertEquals(0, leftCallback.o(left, 40));
        assertEquals(0, leftCallback.p(left, 700));
        assertEquals(300, leftCallback.Q(left));
        b_2 rightCallback = callback(Gravity.RIGHT);
        assertEquals(780, rightCallback.o(right, 500));
        assertEquals(1080, rightCallback.o(right, 1300));
    }

    @Test
    public void releaseSettlesOpenOrClosedByVelocityAndOffset() {
        b_2 leftCallback = callback(Gravity.LEFT);
        assertEquals(0, release(leftCallback, left, 500f, 0.1f));
        assertEquals(-300, release(leftCallback, left, 0f, 0.4f));
        assertEquals(0, release(leftCallback, left, 0f, 0.6f));
        assertEquals(-300, release(leftCallback, left, -500f, 0.9f));
        b_2 rightCallback = callback(Gravity.RIGHT);
        assertEquals(780, release(rightCallback, right, -500f, 0.1f));
        assertEquals(1080, release(rightCallback, right, 0f, 0.4f));
        assertEquals(780, release(rightCallback, right, 0f, 0.6f));
    }

    @Test
    public void capturingOneClosesTheOtherAndNewPositionSetsOffset() {
        b_2 leftCallback = callback(Gravity.LEFT);
        right.offsetLeftAndRight(-300);
        params(right).b = 1f;
        params(left).c = true;
        leftCallback.e0(left, 0);
        assertFalse(params(left).c);
        assertEquals(0f, params(right).b, 0f);
        assertEquals(1080, right.getLeft());

        leftCallback.g0(left, -150, 0);
        assertEquals(0.5f, params(left).b, 0.001f);
        assertEquals(View.VISIBLE, left.getVisibility());
        callback(Gravity.RIGHT).g0(right, 930, 0);
        assertEquals(0.5f, params(right).b, 0.001f);
        leftCallback.g0(left, -300, 0);
        assertEquals(0f, params(left).b, 0f);
        assertEquals(View.INVISIBLE, left.getVisibility());
    }

    @Test
    public void edgeStartOrPeekCapturesThatSidesUnlockedDrawer() {
        b_2 leftCallback = callback(Gravity.LEFT);
        assertTrue(leftCallback.u0(left, 0));
        assertFalse(leftCallback.u0(right, 0));
        leftCallback.Y(1, 3);
        assertSame(left, leftCallback.q.capturedView);
        b_2 rightCallback = callback(Gravity.RIGHT);
        rightCallback.Y(2, 3);
        assertSame(right, rightCallback.q.capturedView);

        b_2 peeking = callback(Gravity.RIGHT);
        peeking.Z();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(159));
        assertNull(peeking.q.capturedView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertSame(right, peeking.q.capturedView);
        assertTrue(params(right).c);

        layout.lockMode = 1;
        b_2 locked = callback(Gravity.LEFT);
        assertFalse(locked.u0(left, 0));
        locked.Y(1, 3);
        locked.r.run();
        assertNull(locked.q.capturedView);
    }

    @Test
    public void replyPathHandsCallableValueOrNullToTargetOnHandler() {
        List<Object> received = new ArrayList<>();
        reply(() -> "answer", received::add);
        reply(() -> {
            throw new IllegalStateException();
        }, received::add);
        assertTrue(received.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("answer", null), received);
    }

    static void reply(Callable<Object> call, ValueReceiver target) {
        l1 task = new l1();
        task.c = call;
        task.d = target;
        task.e_2 = new Handler(Looper.getMainLooper());
        task.run();
    }
}
