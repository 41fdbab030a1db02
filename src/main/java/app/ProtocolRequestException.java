/*
 * Exception for a failed protocol request whose message joins the cause's message, the request's
 * text form and a description of the request's source.
 */
package app;

import o.ActionRequest;
import o.NullChecks;

public final class ProtocolRequestException extends RequestException {
    public ProtocolRequestException(ActionRequest<Object> request, Throwable cause) {
        super(message(request, cause), cause);
    }

    private static String message(ActionRequest<Object> request, Throwable cause) {
        NullChecks.checkParameter(request, "");
        NullChecks.checkParameter(cause, "");
        // For a cause message "timeout" the result reads "Protocol Request failed with message
        // timeout. \n Request: …\n Debug-Info: \nRequest-Source:…".
        StringBuilder sb = new StringBuilder("Protocol Request failed with message ");
        // A null cause message is appended as the text "null".
        sb.append(cause.getMessage());
        sb.append(". \n Request: ");
        sb.append(request.toString());
        sb.append("\n Debug-Info: ");
        StringBuilder sb2 = new StringBuilder("\nRequest-Source:");
        sb2.append(request.source.describe());
        sb.append(sb2.toString());
        return sb.toString();
    }
}
