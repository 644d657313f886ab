// Stand-in for material's password end icon: refreshState checks it while the text is shown.
package textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

public class PasswordToggle {
    public EditText textView;
    public boolean checked;

    public void refreshState() {
        checked = !(textView.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
