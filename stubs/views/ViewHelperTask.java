// Stand-in for the androidx.core task behind l1 kind 1: dispatch hands a pair of views to the
// task's owner.
package views;

import android.view.View;

import androidx.core.util.Consumer;

public class ViewHelperTask {
    public final Consumer<View[]> owner;

    public ViewHelperTask(Consumer<View[]> owner) {
        this.owner = owner;
    }

    public static void dispatch(Consumer<View[]> owner, View view, View otherView) {
        owner.accept(new View[] {view, otherView});
    }
}
