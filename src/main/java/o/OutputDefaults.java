package o;

public final class OutputDefaults {
    /** Written between root values. */
    public static final SerializableText DEFAULT_TEXT = new SerializableText(" ");
}
