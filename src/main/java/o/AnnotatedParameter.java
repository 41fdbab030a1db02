package o;

/** Parameter index of owner, of type item, with its own annotations. */
public final class AnnotatedParameter extends Binding {
    public final AnnotatedWithParams owner;
    public final Item type;
    public final int index;

    public AnnotatedParameter(AnnotatedWithParams owner, Item type, Scope scope, AnnotationSet annotations, int index) {
        super(scope, annotations);
        this.owner = owner;
        this.type = type;
        this.index = index;
    }
}
