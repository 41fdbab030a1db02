package o;

import java.io.Serializable;
import java.util.Map;

public final class ClientConfig implements Serializable {
    Map<Class<?>, Object> attributes;
    HandlerSettings.Value handler;
    Boolean enabled;
    public TargetSettings.Value target;
    ValuePolicy<?> value;

    public ClientConfig() {
        this(TargetSettings.Value.defaults(), HandlerSettings.Value.defaults(), ValuePolicy.Standard.defaultInstance());
    }

    private ClientConfig(TargetSettings.Value target, HandlerSettings.Value handler, ValuePolicy<?> value) {
        // attributes and enabled start as null, meaning not set.
        this.attributes = null;
        this.target = target;
        this.handler = handler;
        this.value = value;
        this.enabled = null;
    }

}
