package o;

/** A declaration that hands out a builder for changed copies of itself. */
public interface CopyableDeclaration {
    CopyBuilder<? extends CopyableDeclaration> newCopyBuilder();

    /** Builds a copy of a declaration of type D. */
    interface CopyBuilder<D> {
    }
}
