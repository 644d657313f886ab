/*
 * A Runnable whose kind picks the work and whose target is cast to match. Kind 1 needs a
 * LoadActivity and any other kind needs a ViewDragCallback; a mismatch throws ClassCastException.
 * The load branch waits, fills GameState through LoadTask, then hands the result to the UI thread.
 * The drawer branch peeks the callback's drawer.
 */
package common;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.drawerlayout.widget.ViewDragCallback;

import app.trivia.ui.SwitchRunnable;

import au.com.elnenix.trvmulti.app.LoadActivity;

import support.ErrorLogger;
import support.LoadTask;

/**
 * Kind 1 loads a game in the background for a LoadActivity; kind 6 is the drawer's edge peek for a
 * ViewDragCallback.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                LoadActivity loadAct = (LoadActivity) target;
                try {
                    // Keeps the loading screen up for about a second.
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    // An interrupted wait is only logged; the load still goes ahead.
                    ErrorLogger.log("DelayedRunnable_load", e);
                }
                LoadTask task = new LoadTask(loadAct);
                boolean ok = task.run();
                // LoadTask.run does its reading on this thread; only the change of screen is
                // posted to the UI thread.
                loadAct.runOnUiThread(new SwitchRunnable(task, 0, ok));
                break;
            default:
                // The drawer on the callback's side peeks out when it exists and is not locked.
                ViewDragCallback callback = (ViewDragCallback) target;
                View drawer = callback.drawerLayout.findDrawerWithGravity(callback.gravity);
                if (drawer != null && callback.drawerLayout.getDrawerLockMode(drawer) == 0) {
                    callback.dragHelper.captureView(drawer, -1);
                    ((DrawerLayout.LayoutParams) drawer.getLayoutParams()).isPeeking = true;
                }
        }
    }
}
