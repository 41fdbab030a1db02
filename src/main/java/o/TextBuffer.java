package o;

/** The text buffer a JsonStringEncoder escaper writes into. */
public interface TextBuffer {
}
