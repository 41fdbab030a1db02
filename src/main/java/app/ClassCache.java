/*
 * Serializable ClassLookup.Resolver holding a delegate resolver, initially null, and a map from
 * ClassKey to Class.
 */
package app;

import java.io.Serializable;
import java.util.Map;

public final class ClassCache implements ClassLookup.Resolver, Serializable {
    @Override // app.ClassLookup.Resolver
    public final Class<?> findClassFor(Class<?> cls) {
        return null;
    }

    public ClassLookup.Resolver delegate = null;
    public Map<ClassKey, Class<?>> classMap;
}
