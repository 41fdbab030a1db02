package o;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.MLTaskInput;
import com.google.mlkit.common.sdkinternal.ModelResource;
import com.google.mlkit.common.sdkinternal.TaskQueue;

/**
 * T is the result and S the input; handle may fail with MlKitException.
 */
public abstract class MLTask<T, S extends MLTaskInput> extends ModelResource {
    public MLTask() {
    }

    public MLTask(TaskQueue config) {
        super(config);
    }

    public abstract T handle(S s) throws MlKitException;
}
