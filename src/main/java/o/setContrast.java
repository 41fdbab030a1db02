package o;

import kotlinx.coroutines.flow.Flow;

/**
 * Declares nothing further; it only extends the parent interface.
 */
public interface setContrast<T> extends Flow<T> {
}
