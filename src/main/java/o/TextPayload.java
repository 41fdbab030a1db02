package o;

/** The text an NDEF record carries. */
public interface TextPayload {
    String getText();
}
