/*
 * Key-position node that can be copied or rebuilt with a given type substitutor.
 */
package o;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

public interface KeyPositionSource extends KeyPositionNode {
    KeyPositionSource copy();

    KeyPositionSource withLoader(TypeSubstitutor keyPositionLoader);
}
