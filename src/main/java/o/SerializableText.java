package o;

/** A piece of text written as is. */
public final class SerializableText {
    public final String value;

    public SerializableText(String value) {
        this.value = value;
    }
}
