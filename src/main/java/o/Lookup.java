/*
 * Exposes a raw key set, an entry map and a key/value matching test.
 */
package o;

import java.util.Map;
import java.util.Set;

public interface Lookup {
    Set keys();

    Map entries();

    boolean matches( Object key , Object value );
}
