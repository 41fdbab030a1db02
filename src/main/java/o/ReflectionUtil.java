package o;

import java.lang.reflect.Constructor;

/** Reflection helpers. */
public final class ReflectionUtil {
    /** Builds an instance through the no-argument constructor, made accessible first when canFixAccess. */
    public static <T> T createInstance(Class<T> cls, boolean canFixAccess) throws Exception {
        Constructor<T> ctor;
        try {
            ctor = cls.getDeclaredConstructor();
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + cls.getName() + " has no default (no arg) constructor");
        }
        if (canFixAccess) {
            ctor.setAccessible(true);
        }
        return ctor.newInstance();
    }
}
