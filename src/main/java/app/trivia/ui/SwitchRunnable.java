/*
 * Packs several small deferred jobs into one Runnable, with kind picking the job and fixing how
 * target and arg must be typed. The jobs react to a finished load, set or remove
 * activity-recreation callbacks, and stop an activity through reflection. They also start a
 * ripple's hover growth, keep a swipe-dismiss settle running frame by frame, and deliver a loaded
 * typeface. The four-argument constructor differs from the three-argument one only in parameter
 * order, and the third constructor fixes kind to 5.
 */
package app.trivia.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.util.Consumer;

import au.com.elnenix.trvmulti.app.LoadActivity;
import au.com.elnenix.trvmulti.app.TrvActivity;

import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;

import fonts.FontTarget;

import java.lang.reflect.Method;

import recreation.RecreationCallbacks;
import recreation.Recreator;

import res.FontListener;

import common.DragStateHelper;
import support.LoadTask;

/** Runs one of several small tasks, chosen by {@code kind}. */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 6 each have their own case; any other value treats
     * arg as a Consumer and hands it target.
     */
    public final int kind;
    /**
     * Both fields are cast per kind, so they must match the types the chosen kind expects.
     */
    public final Object target;
    public final Object arg;

    public SwitchRunnable(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LoadActivity loadAct = ((LoadTask) target).owner;

                // arg is unboxed as a boolean here. True opens the quiz screen and finishes the
                // loading screen. False keeps the loading screen, shows its error and sets
                // loadFailed.
                if ((boolean) arg) {
                    Intent intent = new Intent(loadAct, TrvActivity.class);
                    loadAct.startActivity(intent);
                    loadAct.finish();

                } else {
                    loadAct.showError();
                    loadAct.loadFailed = true;
                }
                break;
            case 1:
                ((RecreationCallbacks) arg).currentActivity = target;
                break;
            case 2:
                ((Application) arg).unregisterActivityLifecycleCallbacks((RecreationCallbacks) target);
                break;
            case 3:
                try {
                    // When performStopWithReason exists, it is called with a reason string;
                    // otherwise the shorter performStop is used. In both cases arg is the object
                    // the method is invoked on and target its first argument.
                    Method stopActivityMethod = Recreator.performStopWithReason;
                    if (stopActivityMethod != null) {
                        stopActivityMethod.invoke(arg, target, false, "AppCompat recreation");
                    } else {
                        Recreator.performStop.invoke(arg, target, false);
                    }
                } catch (RuntimeException e4) {
                    if (e4.getClass() == RuntimeException.class
                            && e4.getMessage() != null
                            && e4.getMessage().startsWith("Unable to stop")) {
                        throw e4;
                    }
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                }
                break;
            case 4:
                // Case 4: forwards the MotionEvent in arg to childView with long click turned off,
                // then marks childView pressed.
                MaterialRippleLayout layout = (MaterialRippleLayout) this.target;
                layout.prepressed = false;
                layout.childView.setLongClickable(false);
                layout.childView.onTouchEvent((MotionEvent) this.arg);
                layout.childView.setPressed(true);
                // Hover growth runs only when rippleHover is on and the event was not cancelled.
                // Any running hover animation is cancelled first, so two never compete over the
                // radius.
                if (layout.rippleHover && !layout.eventCancelled) {
                    Animator animator = layout.hoverAnimator;
                    if (animator != null) {
                        animator.cancel();
                    }
                    // 1.2 times the diagonal, so the circle overshoots the corners. For example, a
                    // 300 by 400 layout has a 500 diagonal, giving 600.
                    float radius = (float) (Math.sqrt(
                                    Math.pow(layout.getWidth(), 2.0d)
                                            + Math.pow(layout.getHeight(), 2.0d)) * 1.2f);
                    // Animates the layout's radius linearly from its current value to that radius
                    // over 2.5 seconds.
                    layout.hoverAnimator = ObjectAnimator.ofFloat(
                            layout,
                            layout.radiusProperty,
                            layout.radius, radius).setDuration(2500L);
                    layout.hoverAnimator.setInterpolator(new LinearInterpolator());
                    layout.hoverAnimator.start();
                }
                break;
            case 5:
                SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
                DragStateHelper dragHelper = behavior.dragHelper;
                // While continueSettling reports more work, this same runnable reposts itself for
                // the next animation frame. It stops once continueSettling returns false or there
                // is no dragHelper.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    View view = (View) arg;
                    view.postOnAnimation(this);
                }
                break;
            case 6:
                FontTarget fontTarget = (FontTarget) arg;
                FontListener listener = fontTarget.listener;
                // With no listener attached, the loaded typeface is dropped.
                if (listener != null) {
                    listener.onFontLoaded((Typeface) target);
                }
                break;
            default:
                ((Consumer) arg).accept(target);
                break;
        }
    }

    public SwitchRunnable(Object arg, Object target, int kind, boolean unused) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    public SwitchRunnable(SwipeDismissBehavior behavior, View view, boolean unused) {
        this.kind = 5;
        this.target = behavior;
        this.arg = view;
    }
}
