// Stand-in for androidx.appcompat's ListPopupWindow: only its drop-down list, as the merged
// ItemSelectListener reads it.
package androidx.appcompat.widget;

public class ListPopupWindow {
    public DropDownListView dropDownList;
}
