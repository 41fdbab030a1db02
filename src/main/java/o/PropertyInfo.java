package o;

/** The property a TypeWriter writes for. */
public interface PropertyInfo {
}
