/*
 * Marker interface extending HelperReferences without adding any members of its own.
 */
package app;
import o.HelperReferences;

public interface Growable extends HelperReferences {
}
