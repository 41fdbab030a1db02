package o;

import java.io.Serializable;
import java.util.Map;

public final class ConfigOverrides implements Serializable {
    Map<Class<?>, Object> attributes;
    HandlerSettings.Value handler;
    Boolean enabled;
    public TargetSettings.Value target;
    ValuePolicy<?> value;

    public ConfigOverrides() {
        this(TargetSettings.Value.defaults(), HandlerSettings.Value.defaults(), ValuePolicy.Standard.defaultInstance());
    }

    private ConfigOverrides(TargetSettings.Value target, HandlerSettings.Value handler, ValuePolicy<?> value) {
        // attributes and enabled start as null, meaning not set.
        this.attributes = null;
        this.target = target;
        this.handler = handler;
        this.value = value;
        this.enabled = null;
    }

}
