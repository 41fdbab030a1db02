package app;

import java.util.Collection;

/** An element that can override others; getOverridden gives the ones it overrides. */
public interface OverridableElement {
    Collection<? extends OverridableElement> getOverridden();
}
