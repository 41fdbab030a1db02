/*
 * Contract for checking support and for opening sessions that take a listener, accept long
 * updates, report whether they are active and must be released.
 */
package o;

public interface SessionFactory {
    interface Session {
        void setListener(Listener listener);

        void update(long value);

        boolean isActive();

        void release();
    }

    boolean isSupported();

    Session open(Source source, long value, boolean enabled, Listener listener);
}
