/*
 * Carries a plain error message as a Throwable that reports itself as neither retryable nor
 * reportable and builds its description through the shared DescribedError.FORMATTER.
 */
package app;

import o.NullChecks;

public final class ErrorMessageException extends Throwable implements DescribedError {
    private final String message;

    @Override // app.DescribedError
    public final boolean isRetryable() {
        return false;
    }

    @Override // app.DescribedError
    public final boolean isReportable() {
        return false;
    }

    public ErrorMessageException(String str) {
        // The same string goes to the superclass and to the message field that getMessage returns.
        super(str);
        NullChecks.checkParameter((Object) str, "");
        this.message = str;
    }

    @Override // java.lang.Throwable
    public final String getMessage() {
        return this.message;
    }

    @Override // app.DescribedError
    public final String describe() {
        return DescribedError.FORMATTER.describe(this);
    }
}
