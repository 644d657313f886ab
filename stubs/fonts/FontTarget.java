// Stand-in for androidx.core's font request callback holder: only its listener.
package fonts;

import res.FontListener;

public class FontTarget {
    public FontListener listener;
}
