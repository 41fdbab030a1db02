package o;

import kotlin.reflect.KMutableProperty;

/**
 * A KMutableProperty setter that is also a TwoArgFunction.
 */
public interface MutableMemberPropertySetter extends KMutableProperty.Setter, TwoArgFunction {
}
