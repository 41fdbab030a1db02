package o;

import java.io.Serializable;

/**
 * Serializable base; subclasses supply an int array and an onCreatePanelMenu.
 */
public abstract class onPreparePanel implements Serializable {
    public abstract int[] asBinder();

    public abstract onCreatePanelMenu onTransact();
}
