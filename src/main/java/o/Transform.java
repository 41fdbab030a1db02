package o;

/** A change of property names, such as a prefix added when properties are unwrapped. */
public interface Transform {
}
