/*
 * Maps a Google Play services Status to an exception: a ResolvableApiException when the status
 * carries a resolution, otherwise a plain ApiException.
 */
package app;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

public final class ApiExceptionFactory implements StatusExceptionMapper {
    @Override
    public final Exception getException(Status status) {
        return status.getResolution() != null ? new ResolvableApiException(status) : new ApiException(status);
    }
}
