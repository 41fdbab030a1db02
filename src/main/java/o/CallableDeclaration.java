package o;

/** A declaration that can be called. */
public interface CallableDeclaration extends Declaration {
}
