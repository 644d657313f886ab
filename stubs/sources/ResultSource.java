// Stand-in for the androidx.core request that l1 runs: it is also the target of its own reply.
package sources;

import results.ResultTarget;

public interface ResultSource extends ResultTarget {
}
