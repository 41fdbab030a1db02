package o;

/** A constructor or factory parameter of a bean. */
public abstract class BeanParameter extends BeanMember {
}
