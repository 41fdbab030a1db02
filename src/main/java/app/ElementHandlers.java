package app;

/** Runs an element handler, collecting its failure instead of throwing it. */
final class ElementHandlers {
    /** Returns failure (a new one when null) with the handler's exception added, or failure unchanged when it succeeds. */
    static <E> HandlerFailure invokeCatching(ElementHandler<E, ?> handler, Object element, HandlerFailure failure) {
        try {
            handler.invoke((E) element);
        } catch (Throwable e) {
            if (failure == null || failure.getCause() == e) {
                return new HandlerFailure("Exception in undelivered element handler for " + element, e);
            }
            failure.addSuppressed(e);
        }
        return failure;
    }
}
