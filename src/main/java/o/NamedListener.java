/*
 * PropertyChangeListener that also exposes a name through getName.
 */
package o;

import java.beans.PropertyChangeListener;

public interface NamedListener extends PropertyChangeListener {
	String getName();
}
