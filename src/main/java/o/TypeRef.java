package o;

/** A member element with its declared type. */
public interface TypeRef extends ElementRef {
    Class<?> getType();
}
