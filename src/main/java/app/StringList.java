/*
 * A List whose elements are Strings; it adds no members of its own.
 */
package app;

import java.util.List;

public interface StringList extends List<String> {
}
