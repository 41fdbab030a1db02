/*
 * Lookup contract that returns, by class, an instance, a set of instances, or providers of either.
 */
package o;

import java.util.Set;

public interface Resolver {
    <T> T get(Class<T> type);

    <T> Set<T> getSet(Class<T> type);

    <T> Provider<T> getProvider(Class<T> type);

    <T> Provider<Set<T>> getProviderSet(Class<T> type);
}
