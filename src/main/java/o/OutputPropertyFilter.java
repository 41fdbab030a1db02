package o;

/** Decides how a bean property is written, handed the property's writer. */
public interface OutputPropertyFilter {
    void writeWithDelegate(Object obj, Output output, WriteContext context, PropertyWriter writer);
}
