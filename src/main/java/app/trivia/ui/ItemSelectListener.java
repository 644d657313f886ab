/*
 * Reacts to list or spinner selections for owners chosen by action. On the scores screen, the
 * selected item's string form must be a CountType constant name, and that type is passed to
 * showScoresFor. For a popup list, a valid selection makes the drop-down show its selection
 * highlight again.
 */
package app.trivia.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.DropDownListView;

import au.com.elnenix.trvmulti.app.ScoresActivity;
import au.com.elnenix.trvmulti.app.model.CountType;

public final class ItemSelectListener implements
        AdapterView.OnItemSelectedListener {
    public final int action;
    public final Object target;

    public ItemSelectListener(int action, Object target){
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (action) {
            case 0:
                Object item = parent.getItemAtPosition(position);
                // valueOf needs the exact constant name. An item whose text reads "Short" would
                // throw IllegalArgumentException rather than match SHORT.
                CountType type = CountType.valueOf(String.valueOf(item));

                ScoresActivity act = (ScoresActivity)this.target;
                act.showScoresFor(type);
                break;
            case 1:
                // INVALID_POSITION leaves the highlight unchanged, and so does a popup whose
                // drop-down list has not been created yet.
                if (position != AdapterView.INVALID_POSITION) {
                    DropDownListView dropDownList = ((ListPopupWindow) this.target).dropDownList;
                    if (dropDownList != null) {
                        dropDownList.listSelectionHidden = false;
                    }
                }
                break;
            default:
                ((SearchView)this.target).searchSrcTextView.getText();
                throw null;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> view) {}
}
