package o;

/** The constructor of a captured type: it holds the argument it was captured from. */
public interface CapturedConstructor extends TypeConstructorRef {
    Projection getProjection();
}
