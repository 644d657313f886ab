// Stand-in for androidx.core's ResourcesCompat.FontCallback: told when a font is loaded.
package res;

import android.graphics.Typeface;

public interface FontListener {
    void onFontLoaded(Typeface typeface);
}
