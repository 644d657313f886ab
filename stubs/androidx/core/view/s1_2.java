// Stand-in for androidx.core's animation bounds type that l1's constructor takes and never reads.
package androidx.core.view;

public class s1_2 {
}
