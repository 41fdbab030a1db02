package o;

/** The context of one write; activeClass is the view being written, null for all views. */
public class WriteContext implements OutputContext {
    public Class<?> activeClass;
    public final java.util.Set<app.SerializationOption> enabled = java.util.EnumSet.noneOf(app.SerializationOption.class);
    public final java.util.Map<Class<?>, app.FormatSpec.Value> formats = new java.util.HashMap<>();
    /** The filters beans written with a filter id look up by that id. */
    public final java.util.Map<Object, app.FieldFilter> filters = new java.util.HashMap<>();
    /** The id of each object written so far with an identity, by that object. */
    public final java.util.Map<Object, WritableObjectId> objectIds = new java.util.IdentityHashMap<>();

    /** The context holds its own settings. */
    public Object getConfig() {
        return this;
    }

    public app.FormatSpec.Value getDefaultFormat(Class<?> type) {
        return formats.get(type);
    }

    public boolean isEnabled(app.SerializationOption option) {
        return enabled.contains(option);
    }
}
