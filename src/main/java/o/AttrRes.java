package o;

/** Gives the type description of a class, with its resolved type parameters. */
public interface AttrRes {
    ComponentDialog typeOf(Class<?> cls);
}
