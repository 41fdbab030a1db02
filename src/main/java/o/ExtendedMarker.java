/*
 * Declares no members of its own; it only extends BaseMarker.
 */
package o;
import app.BaseMarker;

public interface ExtendedMarker extends BaseMarker
{
}
