package app;

import com.google.android.gms.common.api.Status;

public final class ApiExceptionFactory implements StatusExceptionMapper {
    @Override
    public final Exception toException(Status status) {
        // Statuses with onConnected set map to ResolvableStatusException, others to
        // StatusApiException.
        return status.onConnected != null ? new ResolvableStatusException(status) : new StatusApiException(status);
    }
}
