/*
 * A serializable BackCallback that has no fields or methods of its own.
 */
package o;

import java.io.Serializable;

public final class DefaultCallback implements BackCallback, Serializable {}
