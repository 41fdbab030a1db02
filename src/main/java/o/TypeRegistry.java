package o;

/**
 * Registration callbacks: a serializer for one type, a serializer for a subtype of a base, or a
 * name-to-decoder mapping for a base.
 */
public interface TypeRegistry {
  <T> void addSingle(TypeKey<T> clazz, ValueSerializer<T> factory);

  <Base, Sub extends Base> void addSub(TypeKey<Base> baseClass,
                                       TypeKey<Sub> subClass,
                                       ValueSerializer<Sub> factory) throws Throwable;

  <Base> void addMapping(TypeKey<Base> baseClass,
                         Mapper<? super String, ? extends ValueDecoder<? extends Base>> nameMap);
}
