/*
 * An interface that extends getShadowBackground and adds no members of its own.
 */
package o;

public interface setBackground extends getShadowBackground {
}
