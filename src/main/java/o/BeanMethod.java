package o;

import java.lang.reflect.Method;

/** A method member of a bean; parameterTypes is filled on first use. */
public final class BeanMethod extends BeanMember {
    public final Method method;
    public Class<?>[] parameterTypes;

    public BeanMethod(Method method) {
        this.method = method;
    }

    @Override
    public Class<?> getRawType() {
        return method.getReturnType();
    }
}
