package o;

import androidx.lifecycle.LifecycleObserver;

import java.io.Closeable;

/**
 * Joins Closeable and LifecycleObserver so one object can be closed and can observe a lifecycle.
 */
public interface CloseableLifecycleObserver extends Closeable, LifecycleObserver {
}
