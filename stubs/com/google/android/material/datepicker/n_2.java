// Stand-in for material's date picker calendar: H toggles between the day and the year selector.
package com.google.android.material.datepicker;

public class n_2 {
    public boolean yearSelector;

    public void H() {
        yearSelector = !yearSelector;
    }
}
