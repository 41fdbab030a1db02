package o;

import kotlin.reflect.KMutableProperty;

/**
 * A KMutableProperty setter that is also a toFormattedJSON.
 */
public interface rotationZ extends KMutableProperty.Setter, toFormattedJSON {
}
