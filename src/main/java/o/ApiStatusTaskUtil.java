/*
 * Completes a TaskCompletionSource from a Play services Status, either with the given result or
 * with an ApiException built from that status.
 */
package o;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ApiStatusTaskUtil {
    public static <ResultT> boolean RemoteActionCompatParcelizer(Status status, ResultT result, TaskCompletionSource<ResultT> completion) {
        // Codes of zero or below count as success; the returned flag is false when the completion
        // was already set.
        if (status.getStatusCode() <= 0) {
            return completion.trySetResult(result);
        }
        // A status carrying a resolution becomes a ResolvableApiException so callers can tell it
        // apart.
        ApiException error = status.getResolution() != null ? new ResolvableApiException(status) : new ApiException(status);
        return completion.trySetException(error);
    }
}
