// Stand-in for androidx.core's Consumer: takes one value.
package callback;

public interface ValueReceiver {
    void accept(Object value);
}
