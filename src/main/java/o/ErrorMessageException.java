/*
 * A checked throwable that keeps its message in its own field and returns it unchanged.
 */
package o;

public final class ErrorMessageException extends Throwable {
    private final String message;

    public ErrorMessageException(String str) {
        super(str);
        this.message = str;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
