package app;

/**
 * An error that can describe itself; FORMATTER writes the shared form.
 */
public interface ErrorInfo {
    Formatter FORMATTER = new Formatter();

    String describe();

    boolean hasMessage();

    boolean hasCause();

    final class Formatter {
        /**
         * The class name, then ": message" when the error has one, then the cause when it has one.
         */
        public final String format(ErrorInfo error) {
            Throwable t = (Throwable) error;
            String text = t.getClass().getName();
            if (error.hasMessage()) {
                text = text + ": " + t.getMessage();
            }
            if (error.hasCause()) {
                text = text + "\nCaused by: " + t.getCause();
            }
            return text;
        }
    }
}
