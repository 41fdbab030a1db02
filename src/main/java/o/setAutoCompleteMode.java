/*
 * Completion handler that, when invoked with a Throwable, resumes a stored continuation with the
 * outcome of the job held in the inherited field read. read loops on the job's _state. While that
 * state is a getScaleFromTextSize, it calls that object's RemoteActionCompatParcelizer with the
 * job and reads the state again. Otherwise it resumes once, either with a result that wraps a
 * getSpringStopThreshold's exception or with a value that getSpringStiffness.onTransact takes from
 * the state.
 */
package o;

import kotlin.Unit;

final class setAutoCompleteMode<T> extends getOnTouchUp {
    private final addOnClickListeners<T> continuation;

    @Override
    public final Object invoke(Object obj) {
        read((Throwable) obj);
        return Unit.INSTANCE;
    }

    public setAutoCompleteMode(addOnClickListeners<? super T> continuation) {
        this.continuation = (addOnClickListeners<T>) continuation;
    }

    @Override
    public final void read(Throwable cause) {
        // A null job is first passed to KotlinIntrinsics.onTransact.
        getNestedScrollFlags job = read;
        if (job == null) {
            KotlinIntrinsics.onTransact("");
            job = null;
        }
        // Let transient states settle, then resume the continuation with the job's outcome
        while (true) {
            Object state = job._state;
            if (state instanceof getScaleFromTextSize) {
                ((getScaleFromTextSize) state).RemoteActionCompatParcelizer(job);
            } else {
                setConstraintSet.onTransact();
                // Only a getSpringStopThreshold state resumes with its exception; any other
                // settled state is unwrapped and resumed as a value.
                if (state instanceof getSpringStopThreshold) {
                    ContinuationHandle target = (ContinuationHandle) this.continuation;
                    KotlinResult.asInterface companion = KotlinResult.read;
                    Throwable exception = ((getSpringStopThreshold) state).read;
                    KotlinIntrinsics.read(exception, "");
                    target.resumeWith(KotlinResult.RemoteActionCompatParcelizer(new KotlinResult.read(exception)));
                    return;
                }
                ContinuationHandle target2 = (ContinuationHandle) this.continuation;
                KotlinResult.asInterface companion2 = KotlinResult.read;
                target2.resumeWith(KotlinResult.RemoteActionCompatParcelizer(getSpringStiffness.onTransact(state)));
                return;
            }
        }
    }
}
