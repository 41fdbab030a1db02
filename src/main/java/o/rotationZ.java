package o;

import kotlin.reflect.KMutableProperty;

/**
 * A KMutableProperty setter that is also a TwoArgFunction.
 */
public interface rotationZ extends KMutableProperty.Setter, TwoArgFunction {
}
