package o;

/** A resolved type, with its class. */
public interface MethodRef {
    Class<?> getTypeClass();
}
