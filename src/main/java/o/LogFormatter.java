package o;

/** Formats a log call's message. */
public interface LogFormatter {
}
