package o;

/**
 * What an AccessHandler answers to an AccessRequest.
 */
public interface AccessResult {
}
