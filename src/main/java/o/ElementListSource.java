/*
 * Extends Pass with one accessor exposing element sources as an ordered list.
 */
package o;

import java.util.List;

public interface ElementListSource extends Pass {
    List<ElementSource> getElementSources();
}
