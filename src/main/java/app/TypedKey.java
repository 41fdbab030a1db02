/*
 * Declares a key that exposes a name, Kotlin types and a default value.
 */
package app;

import java.util.List;

import kotlin.reflect.KType;

public interface TypedKey
        extends KeyBase {
    public String getName();

    public List<KType> getTypes();

    public DefaultValue getDefaultValue();
}
