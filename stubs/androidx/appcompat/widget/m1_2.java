// Stand-in for androidx.appcompat's drop-down list view: only its "selection hidden" flag.
package androidx.appcompat.widget;

public class m1_2 {
    public boolean i;
}
