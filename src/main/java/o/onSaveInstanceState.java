/*
 * Empty abstract base that implements Serializable, so subclasses become serializable without
 * declaring it.
 */
package o;

import java.io.Serializable;

public abstract class onSaveInstanceState implements Serializable {
}
