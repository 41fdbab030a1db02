/*
 * Handler that reports whether it accepts a request and handles it as a Unit task.
 */
package app;

import kotlin.Unit;
import o.Task;

public interface RequestHandler {
    Task<Unit> handle(HandlerRequest request);

    boolean canHandle(HandlerRequest request);
}
