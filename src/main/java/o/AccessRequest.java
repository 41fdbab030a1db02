package o;

/**
 * A request an AccessHandler handles.
 */
public interface AccessRequest {
}
