/*
 * A DelegateHandler whose handle ignores every Delegate passed to it.
 */
package o;

public final class AnalyticsIdentifierCallback extends DelegateHandler {
    @Override
    public final void handle(Delegate delegate) {}
}
