package o;

/** A substitution keyed by type constructor; get gives null where it leaves a constructor alone. */
public abstract class ConstructorSubstitution {
    public abstract Projection get(TypeConstructorRef constructor);
}
