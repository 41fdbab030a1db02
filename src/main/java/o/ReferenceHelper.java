/*
 * Marker interface that adds no members beyond those of ReferenceMarker.
 */
package o;
import app.ReferenceMarker;

public interface ReferenceHelper extends ReferenceMarker {
}
