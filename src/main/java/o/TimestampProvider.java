/*
 * Interface supplying a long timestamp through its single getter.
 */
package o;

public interface TimestampProvider {
	long getTimestamp();
}
