// Stand-in for material's date picker calendar: toggleVisibleSelector switches between the day
// and the year selector.
package com.google.android.material.datepicker;

public class MaterialCalendar {
    public boolean yearSelector;

    public void toggleVisibleSelector() {
        yearSelector = !yearSelector;
    }
}
