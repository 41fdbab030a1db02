/*
 * Holds one static, mutable ListenerSet that every user of this class shares.
 */
package app;

public final class ListenerHolder {
    public static ListenerSet listeners;
}
