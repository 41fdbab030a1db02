/*
 * Interface that extends Marker and declares no members of its own.
 */
package o;

public interface KeyFrameSet extends Marker {
}
