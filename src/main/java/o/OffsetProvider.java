/*
 * Supplies an integer offset through a single method.
 */
package o;

public interface OffsetProvider
{
    int offset();
}
