package o;

import kotlin.reflect.KProperty;

/**
 * Kotlin property type that is also a toFormattedJSON; adds no members.
 */
public interface setConstraintWidget extends KProperty, toFormattedJSON {
}
