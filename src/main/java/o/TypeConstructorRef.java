package o;

/** The constructor (head) of a type. */
public interface TypeConstructorRef {
}
