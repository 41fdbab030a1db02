/*
 * Combines the Kotlin reflection mutable-property setter contract with PropertyAccessor and adds
 * no members.
 */
package o;

import kotlin.reflect.KMutableProperty;

public interface MutablePropertySetter extends KMutableProperty.Setter, PropertyAccessor {
}
