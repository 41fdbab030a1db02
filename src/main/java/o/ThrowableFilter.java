package o;

/**
 * Base type of the filters built from a list of values.
 */
public interface ThrowableFilter {
    ThrowableData RemoteActionCompatParcelizer(ThrowableData throwable);
}
