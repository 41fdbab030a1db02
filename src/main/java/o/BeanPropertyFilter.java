package o;

/** Decides how a bean property is written: the older form, handed the property's writer. */
public interface BeanPropertyFilter {
    @Deprecated
    void writeWithHandler(Object obj, Output output, WriteContext context, PropertyWriter writer);
}
