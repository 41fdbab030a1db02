package o;

/** A declared element of a bean, with its raw type. */
public interface BeanElement {
    Class<?> getRawType();
}
