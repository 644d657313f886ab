// Stand-in for material-ripple's MaterialRippleLayout: the fields that SwitchRunnable kind 4
// reads and sets, and the radius property that its animator drives.
package com.balysv.materialripple;

import android.animation.Animator;
import android.content.Context;
import android.util.Property;
import android.view.View;
import android.widget.FrameLayout;

public class MaterialRippleLayout extends FrameLayout {
    /** Hover ripple enabled, touch event cancelled, press pending. */
    public boolean rippleHover;
    public boolean eventCancelled;
    public boolean prepressed;
    /** Ripple radius. */
    public float radius;
    /** The wrapped child. */
    public View childView;
    public Animator hoverAnimator;

    public final Property<MaterialRippleLayout, Float> radiusProperty = new Property<MaterialRippleLayout, Float>(Float.class, "radius") {
        @Override
        public Float get(MaterialRippleLayout layout) {
            return layout.radius;
        }

        @Override
        public void set(MaterialRippleLayout layout, Float radius) {
            layout.radius = radius;
            layout.invalidate();
        }
    };

    public MaterialRippleLayout(Context context) {
        super(context);
    }
}
