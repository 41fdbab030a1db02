package o;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

/** kotlinx's AbstractCoroutine under the name the renamed copies use. */
public abstract class BaseCoroutine<T> extends AbstractCoroutine<T> {
    public BaseCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
    }
}
