/*
 * A Provider whose get maps a key object to a List.
 */
package app;

import java.util.List;

public interface ListProvider extends Provider {
    List get(Object key);
}
