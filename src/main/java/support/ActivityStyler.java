/*
 * Static helpers give every screen the same window flag, background, rounded button style and text
 * updates by view id. setupViews must run after setContentView, because it colours the first child
 * of the content view.
 */
package support;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import au.com.elnenix.trvmulti.app.R;

/** The look shared by every screen. */
public final class ActivityStyler {
    /** Keeps the screen on while the app is shown. */
    public static void setupWindow(Activity activity) {
        // This flag keeps the display on only while this window is visible.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Gives the content's root view the app's background colour. */
    public static void setupViews(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).setBackgroundResource(R.color.bg_main);
    }

    /**
     * Each call makes a new GradientDrawable, so views never share a background. The colour and
     * corner radius come from resource ids.
     */
    public static void setRoundedBackground(View view, int colorRes, int radiusRes) {
        Resources res = view.getResources();
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(res.getColor(colorRes));
        shape.setCornerRadius(res.getDimension(radiusRes));
        view.setBackground(shape);
    }

    public static void styleButton(Button button) {
        setRoundedBackground(button, R.color.bg_button, R.dimen.corner_radius);
        button.setTextColor(button.getResources().getColor(R.color.fg_button));
    }

    /**
     * The id must name a TextView or a subclass such as Button; otherwise the cast throws.
     */
    public static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
