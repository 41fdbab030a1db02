/*
 * SpecElement exposing a kind, an enabled flag, a label, a name and child elements.
 */
package o;

import java.util.List;

public interface MeasuredWidthSpec extends SpecElement {
    SpecKind getKind();

    boolean isEnabled();

    String getLabel();

    String getName();

    List<SpecElement> getChildren();
}
