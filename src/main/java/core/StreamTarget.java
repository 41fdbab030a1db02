package core;

/**
 * The target a StreamCallback is applied to.
 */
public interface StreamTarget {
}
