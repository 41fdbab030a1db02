/*
 * Pairs a non-null Kotlin type with a flag; copyParameters uses the type as a copied parameter's
 * type and passes the flag right after it.
 */
package app;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import o.Checks;

public final class ParameterTypeData {
    final KotlinType value;
    final boolean enabled;

    public ParameterTypeData(KotlinType value, boolean enabled) {
        Checks.notNullParam(value, "");
        this.value = value;
        this.enabled = enabled;
    }
}
