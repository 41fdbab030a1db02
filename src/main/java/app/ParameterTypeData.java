package app;

import o.Checks;

/**
 * Pairs a non-null parameter type with a flag copied into new parameters.
 */
public final class ParameterTypeData {
    final TypeRef value;
    final boolean enabled;

    public ParameterTypeData(TypeRef value, boolean enabled) {
        Checks.notNullParam(value, "");
        this.value = value;
        this.enabled = enabled;
    }
}
