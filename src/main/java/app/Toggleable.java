/*
 * An Element that can report whether it is currently active.
 */
package app;

import core.Element;

public interface Toggleable extends Element {
    boolean isActive();
}
