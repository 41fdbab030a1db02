package app;

import kotlin.Unit;

/**
 * canHandle tells whether a request applies; handle yields a result carrying no value.
 */
public interface RequestHandler {
    PendingResult<Unit> handle(HandlerRequest request);

    boolean canHandle(HandlerRequest request);
}
