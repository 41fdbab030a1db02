package o;

import java.util.EventObject;

/** The event PropertyHolder.fireEvent builds: its owner, the action and the key. */
public final class PropertyActionEvent extends EventObject {
    public final String action;
    public final String key;

    public PropertyActionEvent(Object source, String action, String key) {
        super(source);
        this.action = action;
        this.key = key;
    }
}
