/*
 * Extends KSerializer with two methods that each return an array of serializers.
 */
package o;

import kotlinx.serialization.KSerializer;

public interface GeneratedSerializer<T> extends KSerializer<T> {
    KSerializer<?>[] RemoteActionCompatParcelizer();

    KSerializer<?>[] onTransact();
}
