/*
 * Abstract generic base over Result types that declares only a nested status Callback interface.
 */
package o;
import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.api.Status;

public abstract class StatusResult<R extends Result> {

    public interface Callback {
        void onResult(Status status);
    }

}
