// Stand-in for material's SwipeDismissBehavior: only its drag helper, as SwitchRunnable kind 5
// reads it.
package com.google.android.material.behavior;

import common.DragStateHelper;

public class SwipeDismissBehavior {
    public DragStateHelper dragHelper;
}
