// Stand-in for material-ripple's MaterialRippleLayout: the fields that SwitchRunnable kind 4
// reads and sets, and the radius property that its animator drives.
package com.balysv.materialripple;

import android.animation.Animator;
import android.content.Context;
import android.util.Property;
import android.view.View;
import android.widget.FrameLayout;

public class MaterialRippleLayout extends FrameLayout {
    /** Ripple enabled, ripple running, long click pending. */
    public boolean f;
    public boolean w;
    public boolean x;
    /** Ripple radius. */
    public float g;
    /** The wrapped child. */
    public View r;
    public Animator t;

    public final Property<MaterialRippleLayout, Float> D = new Property<MaterialRippleLayout, Float>(Float.class, "radius") {
        @Override
        public Float get(MaterialRippleLayout layout) {
            return layout.g;
        }

        @Override
        public void set(MaterialRippleLayout layout, Float radius) {
            layout.g = radius;
            layout.invalidate();
        }
    };

    public MaterialRippleLayout(Context context) {
        super(context);
    }
}
