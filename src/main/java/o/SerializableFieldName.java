package o;

/** A field name ready to be written by an OutputGenerator. */
public interface SerializableFieldName {
}
