/*
 * Kotlin KType that also gives the matching java.lang.reflect.Type through javaType.
 */
package o;

import java.lang.reflect.Type;

import kotlin.reflect.KType;

public interface KTypeBase extends KType {
    Type javaType();
}
