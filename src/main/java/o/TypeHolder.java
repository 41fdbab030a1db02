package o;

/** Something that holds a type. */
public interface TypeHolder {
}
