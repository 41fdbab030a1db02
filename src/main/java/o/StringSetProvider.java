/*
 * Supplies a set of string names through its names method.
 */
package o;

import java.util.Set;

public interface StringSetProvider {
    Set<String> names();
}
