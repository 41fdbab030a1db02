package app;

/** Maps types to the arguments that replace them; argumentFor gives null for a type it leaves alone. */
public abstract class TypeMapping {
    public abstract TypeArgument argumentFor(TypeRef type);

    public boolean isEmpty() {
        return false;
    }

    public boolean getFlag() {
        return false;
    }
}
