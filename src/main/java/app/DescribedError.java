package app;

/**
 * An error that says whether it may be retried or reported; FORMATTER writes its description.
 */
public interface DescribedError {
    Formatter FORMATTER = new Formatter();

    boolean isRetryable();

    boolean isReportable();

    String describe();

    final class Formatter {
        /**
         * The class name and the message.
         */
        public final String describe(DescribedError error) {
            Throwable t = (Throwable) error;
            return t.getClass().getName() + ": " + t.getMessage();
        }
    }
}
