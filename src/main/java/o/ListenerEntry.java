package o;

/** Parameter index of owner, of type item, with its own annotations. */
public final class ListenerEntry extends Binding {
    public final ListenerBinding owner;
    public final Item type;
    public final int index;

    public ListenerEntry(ListenerBinding owner, Item type, Scope scope, AnnotationSet annotations, int index) {
        super(scope, annotations);
        this.owner = owner;
        this.type = type;
        this.index = index;
    }
}
