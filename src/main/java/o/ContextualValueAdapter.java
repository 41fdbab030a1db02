package o;

/** An adapter that gives the one to use for the property it writes. */
public interface ContextualValueAdapter {
    OutputValueAdapter<?> createContextual(OutputContext context, PropertyInfo property);
}
