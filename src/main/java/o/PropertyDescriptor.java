package o;

/** The property a TypeHandlerBase handles. */
public interface PropertyDescriptor {
}
