package o;

import kotlinx.coroutines.JobSupport;

/** A job's state machine (kotlinx's JobSupport) as a JobHandle. */
public class JobImpl extends JobSupport implements JobHandle {
    public JobImpl(boolean active) {
        super(active);
    }
}
