// Stand-in for material's clear-text end icon: refreshState shows it only while there is text.
package textfield;

import android.widget.EditText;

public class ClearTextToggle {
    public EditText editText;
    public boolean iconVisible;

    public void refreshState() {
        iconVisible = editText.length() > 0;
    }
}
