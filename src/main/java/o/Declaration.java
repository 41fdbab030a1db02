package o;

/** A declared element. */
public interface Declaration {
}
