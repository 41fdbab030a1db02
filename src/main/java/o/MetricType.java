package o;

/**
 * The values of a log entry a formatter can ask for, so that only those are gathered.
 */
public enum MetricType {
    DATE,
    THREAD,
    FILE,
    LINE,
    TAG,
    LEVEL,
    METHOD,
    MESSAGE,
    EXCEPTION
}
