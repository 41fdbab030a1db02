/*
 * Contract for registering kotlinx.serialization serializers. It covers a serializer for a single
 * class, a serializer for a subclass under a base class, and a function that maps a name string to
 * a deserialization strategy for a base class.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;

public interface TypeRegistry {
  <T> void addSingle(KClass<T> clazz, KSerializer<T> factory);

  <Base, Sub extends Base> void addSub(KClass<Base> baseClass,
                                       KClass<Sub> subClass,
                                       KSerializer<Sub> factory) throws Throwable;

  <Base> void addMapping(KClass<Base> baseClass,
                         Function1<? super String, ? extends DeserializationStrategy<? extends Base>> nameMap);
}
