/*
 * One click listener shared by unrelated owners. The action value fixed at construction picks both
 * the branch and the type that target is cast to. A mismatched pairing therefore fails with
 * ClassCastException only when the click happens. The branches return from the results screen to
 * the start screen, clear a text field, forward to a menu icon handler, or switch a password field
 * between masked and plain text.
 */
package app.trivia.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import au.com.elnenix.trvmulti.app.ResultActivity;
import au.com.elnenix.trvmulti.app.StartActivity;

import com.google.android.material.datepicker.MaterialCalendar;

import game.AppUtils;

import textfield.ClearTextToggle;
import textfield.MenuIconHandler;
import textfield.PasswordToggle;

/**
 * Action decides the cast applied to target: 0 ResultActivity, 1 MaterialCalendar, 2
 * ClearTextToggle, 3 MenuIconHandler, and any other value PasswordToggle.
 */
public final class GenericClickListener
        implements View.OnClickListener {
    public final int action;
    public final Object target;

    public GenericClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object source = this.target;
        switch (action) {
            case 0:
                // Feedback is given twice before StartActivity is launched. finish then removes
                // the results screen, so pressing back does not return to it.
                ResultActivity act = (ResultActivity)source;
                AppUtils.giveFeedback();
                AppUtils.giveFeedback();
                Intent intent = new Intent(act, StartActivity.class);
                act.startActivity(intent);
                act.finish();
                break;
            case 1:
                ((MaterialCalendar)source).toggleVisibleSelector();
                throw null;
            case 2:
                ClearTextToggle clearToggle = (ClearTextToggle) source;
                EditText editText = clearToggle.editText;
                // A toggle with no editText does nothing at all, not even refreshState. A field
                // whose text is null still gets refreshState.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearToggle.refreshState();
                }
                break;
            case 3:
                ((MenuIconHandler)source).handleClick();
                break;
            default:
                PasswordToggle passwordToggle = (PasswordToggle) source;
                TextView textView = passwordToggle.textView;
                if (textView != null) {
                    // The cursor end is saved before the transformation method is swapped and
                    // restored afterwards, because swapping the method can move the cursor. A
                    // value of -1, meaning no selection, is not restored.
                    int selection = textView.getSelectionEnd();
                    // Plain text becomes masked, and masked text becomes plain. refreshState then
                    // lets the toggle update to the new mode.
                    if (!(textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        textView.setTransformationMethod(null);
                    }
                    if (selection >= 0) {
                        passwordToggle.textView.setSelection(selection);
                    }
                    passwordToggle.refreshState();
                }
                break;
        }
    }
}
