/*
 * Declares a marker interface that adds nothing to ReferenceHelper.
 */
package app;

public interface WidgetCapture extends ReferenceHelper { }
