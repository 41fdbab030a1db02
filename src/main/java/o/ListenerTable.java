package o;

import java.util.Enumeration;
import java.util.Vector;

/** PropertyHolder's listener table; onTransact enumerates the listeners. */
public final class ListenerTable extends Vector<Object> {
    public final Enumeration<Object> onTransact() {
        return elements();
    }
}
