package o;

import java.util.Collection;

/**
 * Adds a flag, a collection and a per-widget lookup to setPass.
 */
public interface isHeightMeasuredTooSmall extends setPass {

    boolean RemoteActionCompatParcelizer();

    Collection<getVerticalGuidelines> asBinder();

    getVerticalGuidelines asInterface(basicMeasureWidgets widget);
}
