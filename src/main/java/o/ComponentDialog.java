package o;

/** A resolved type: its supertypes and its type parameters. */
public interface ComponentDialog {
    ComponentDialog findSupertype(Class<?> cls);

    int typeParameterCount();

    ComponentDialog typeParameter(int index);
}
