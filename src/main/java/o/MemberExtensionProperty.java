package o;

import kotlin.reflect.KProperty;

/**
 * Kotlin property type that is also a TwoArgFunction; adds no members.
 */
public interface MemberExtensionProperty extends KProperty, TwoArgFunction {
}
