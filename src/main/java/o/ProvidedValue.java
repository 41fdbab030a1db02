package o;

/** What a ValueProvider provides. */
public interface ProvidedValue {
}
