// Stand-in for androidx.appcompat's SearchView: only its query text field.
package androidx.appcompat.widget;

import android.widget.EditText;

public class SearchView {
    public EditText searchSrcTextView;
}
