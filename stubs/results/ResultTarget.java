// Stand-in for the androidx.core reply target that l1 hands a Callable's result to.
package results;

import callback.ValueReceiver;

public interface ResultTarget extends ValueReceiver {
}
