package o;

/** A string kept with its JSON-quoted characters. */
public interface SerializableString {
    String onTransact();

    char[] asInterface();
}
