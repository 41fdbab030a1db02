/*
 * Holds a per-thread string map that starts empty and is inherited by child threads.
 */
package o;

import java.util.Collections;
import java.util.Map;

public final class ThreadContextMap implements ContextMap {
    final ThreadLocal<Map<String, String>> threadMap = new InheritableMapLocal<>();

    static final class InheritableMapLocal<K, V> extends InheritableThreadLocal {
        @Override
        protected final Object initialValue() {
            return Collections.emptyMap();
        }
    }
}
