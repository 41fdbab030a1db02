package o;

/** A field member of a bean. */
public abstract class BeanField extends BeanMember {
}
