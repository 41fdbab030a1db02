package app;

/** A type parameter; isCaptured is true when it is captured from an outer declaration. */
public interface TypeParam {
    boolean isCaptured();

    TypeHead getHead();
}
