package o;

/** The context a Binding's member types are resolved in. */
public interface Scope {
}
