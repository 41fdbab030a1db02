/*
 * Callback contract for delivering errors, completion, response results and events to a listener.
 */
package o;

import com.belrivio.core.shared.mellanor.event.Event;

public interface EventCallback {

    void onError(Throwable throwable);

    void onComplete();

    void onResult(ResponseTypes.ResponseBase responseBase);


    void onEvent(Event event);
}
