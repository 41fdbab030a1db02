package app;

import java.util.AbstractMap;
import java.util.Map;

/** Map whose entries live in a delegate map once one is set (getDelegate), else in its own entry set. */
abstract class DelegatingMap extends AbstractMap {
    Map delegate;

    Map getDelegate() {
        return this.delegate;
    }
}
