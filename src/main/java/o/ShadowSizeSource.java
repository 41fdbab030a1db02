package o;

/**
 * Declares nothing beyond ValueSource; it only names a distinct type.
 */
public interface ShadowSizeSource extends app.ValueSource {
}
