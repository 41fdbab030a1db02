package o;

import java.util.EventListener;

/** A listener held in PropertyHolder's table. */
public interface PropertyEventListener extends EventListener {
    void propertyAction(PropertyActionEvent event);
}
