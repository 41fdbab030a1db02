/*
 * Builds error text for an object the type checker cannot handle: a fixed message, then its Kotlin
 * class, then its string form.
 */
package o;

import kotlin.jvm.internal.Reflection;

public final class TypeCheckerErrors {
    static final String unsupportedTypeMessage(Object object) {
        return new StringBuilder("ClassicTypeCheckerContext couldn't handle ").append(Reflection.getOrCreateKotlinClass(object.getClass())).append(' ').append(object).toString();
    }
}
