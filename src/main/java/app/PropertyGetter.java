/*
 * Joins Kotlin's KProperty getter with CallableMember and adds no members of its own.
 */
package app;

import kotlin.reflect.KProperty;

public interface PropertyGetter extends KProperty.Getter, CallableMember {
}
