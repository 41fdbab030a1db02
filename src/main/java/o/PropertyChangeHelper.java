/*
 * Extends PropertyChangeSupport with final addListener and removeListener methods that register or
 * unregister a listener for one named property; the constructor's argument becomes the event
 * source.
 */
package o;

import java.beans.PropertyChangeSupport;

public final class PropertyChangeHelper extends PropertyChangeSupport {
    public PropertyChangeHelper(Object interfaceInstance) {
        super(interfaceInstance);
    }

    public final void addListener(String name, java.beans.PropertyChangeListener listener) {
        super.addPropertyChangeListener(name, listener);
    }

    public final void removeListener(String name, java.beans.PropertyChangeListener listener) {
        super.removePropertyChangeListener(name, listener);
    }
}
