// Stand-in for the androidx.core task behind l1 kind 1: dispatch hands a pair of views to the
// task's owner.
package views;

import android.view.View;

import callback.ValueReceiver;

public class ViewHelperTask {
    public final ValueReceiver owner;

    public ViewHelperTask(ValueReceiver owner) {
        this.owner = owner;
    }

    public static void dispatch(ValueReceiver owner, View view, View otherView) {
        owner.accept(new View[] {view, otherView});
    }
}
