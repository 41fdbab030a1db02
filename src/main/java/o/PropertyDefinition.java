package o;

/** A bean property as introspection found it: its names, metadata, inclusion and the accessors it has. */
public abstract class PropertyDefinition {
    protected static final Inclusion.Value DEFAULT_INCLUSION = Inclusion.Value.of(Inclusion.Mode.USE_DEFAULTS);

    public abstract String getName();

    public abstract LabeledText getFullName();

    public abstract LabeledText findIntrospectedName();

    public abstract PropertyMetadata getMetadata();

    public abstract Class<?> getRawPropertyType();

    public abstract Inclusion.Value getInclusion();

    public abstract BeanMethod getGetter();

    public abstract BeanMethod getSetter();

    public abstract BeanField getField();

    public abstract BeanParameter getParameter();

    public abstract BeanMember getMember();

    public abstract boolean isExplicitlyIncluded();

    public abstract boolean isExplicitlyNamed();
}
