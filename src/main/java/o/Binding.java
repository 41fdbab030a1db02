package o;

/** A member bound in a Scope, with its annotations. */
public abstract class Binding {
    protected final Scope scope;
    protected final AnnotationSet annotations;

    protected Binding(Scope scope, AnnotationSet annotations) {
        this.scope = scope;
        this.annotations = annotations;
    }
}
