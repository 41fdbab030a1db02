/*
 * Extends Measurer with one accessor exposing its elements as a collection.
 */
package o;

import java.util.Collection;

public interface ElementSource extends Measurer {
    Collection<Element> getElements();
}
