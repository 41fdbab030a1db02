/*
 * Marker type for a kotlinx.coroutines Flow that adds no members.
 */
package o;

import kotlinx.coroutines.flow.Flow;

public interface CancellableFlow<T> extends Flow<T> {
}
