package androidx.core.view;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;

import anim.AnimationListener;

import app.trivia.ui.SwitchRunnable;

import views.ViewHelperTask;

import java.util.concurrent.Callable;

/**
 * Runnable whose action is fixed by kind at construction: 1 and 0 come from the view and animator
 * constructors, 2 from the no-argument one. With the no-argument constructor, c, d and e_2 must be
 * set before run.
 */
public final class l1 implements Runnable {
    public final int kind;
    public Object c;
	public Object d;
	public Object e_2;

	public l1() {
        this.kind = 2;
    }

	@Override
	public final void run() {
		switch (this.kind) {
		case 0:
			AnimationListener listener = (AnimationListener) this.d;
			n1_2.dispatchOnStart((View) this.c, listener);
			((ValueAnimator) this.e_2).start();
			break;
		case 1:
			ViewHelperTask.dispatch(((ViewHelperTask) this.e_2).owner, (View) this.c, (View) this.d);
			break;
		default:
			// An exception from call() is swallowed and result stays null. The null result is
			// still posted on the Handler, so the target always gets a callback.
			Object result = null;
			try {
				result = ((Callable) this.c).call();
			} catch (Exception ignored) {
			}
			SwitchRunnable task = new SwitchRunnable(this.d, result, 7, false);
			((Handler) this.e_2).post(task);
			break;
		}
	}

    public l1(ViewHelperTask viewHelperTask, View view, View otherView) {
        this.kind = 1;
        this.e_2 = viewHelperTask;
        this.c = view;
        this.d = otherView;
    }

    public l1(View view, s1_2 animatorSource, AnimationListener listener, ValueAnimator valueAnimator) {
        this.kind = 0;
        this.c = view;
        this.d = listener;
        this.e_2 = valueAnimator;
    }
}
