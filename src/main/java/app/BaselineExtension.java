/*
 * Marker interface that extends CustomFloatHolder and declares no members of its own.
 */
package app;

public interface BaselineExtension extends CustomFloatHolder {
}
