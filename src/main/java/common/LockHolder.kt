package common

import kotlinx.coroutines.sync.Mutex

/** Holds the mutex that an AtomicVar takes around each use of its value. */
class LockHolder {
    val mutex = Mutex()
}
