package o;

/** A member of a bean: a method, field or constructor parameter. */
public abstract class BeanMember implements BeanElement {
}
