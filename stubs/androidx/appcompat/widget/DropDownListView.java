// Stand-in for androidx.appcompat's drop-down list view: only its "selection hidden" flag.
package androidx.appcompat.widget;

public class DropDownListView {
    public boolean listSelectionHidden;
}
