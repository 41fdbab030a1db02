package o;

/** Writes a value's type id; forProperty gives the writer for one property. */
public interface TypeWriter {
    TypeInfo.Inclusion getInclusion();

    TypeWriter forProperty(PropertyInfo propertyInfo);
}
