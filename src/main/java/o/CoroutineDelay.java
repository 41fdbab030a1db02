/*
 * Declares one operation that receives a long and a CancellableDelayContinuation.
 */
package o;

import kotlin.Unit;

public interface CoroutineDelay {
    void RemoteActionCompatParcelizer(long j, CancellableDelayContinuation<? super Unit> readconstraintchain);
}
