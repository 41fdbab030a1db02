package o;

import java.util.List;

import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KType;

public class ReflectionSupport {
    public KDeclarationContainer createContainer(Class clazz, String name) {
        return new CLParsingException(clazz, name);
    }

    public ClassHandle createClass(Class clazz) {
        return new ClassWrapper(clazz);
    }

    public String renderLambda(CLObject lambda) {
        return this.renderFunction(lambda);
    }

    public String renderFunction(FunctionObject function) {
        // Only the first generic interface is used; a class implementing none throws
        // ArrayIndexOutOfBoundsException.
        String name = function.getClass().getGenericInterfaces()[0].toString();
        // strip the "kotlin.jvm.functions." prefix
        return name.startsWith("kotlin.jvm.functions.") ? name.substring(21) : name;
    }

    public KType typeOf(Classifier classifier, List<TypeProjection> arguments) {
        return new TypeRef(classifier, arguments, true);
    }

    /**
     * Each of these methods returns its argument unchanged, since the reference already implements
     * the requested type.
     */
    public FunctionHandle function(FunctionRef reference) {
        return reference;
    }

    public KMutableProperty0 mutableProperty0(MutablePropertyRef0 reference) {
        return reference;
    }

    public PropertyHandle property(CLToken1 reference) {
        return reference;
    }

    public KProperty0 property0(PropertyRef0 reference) {
        return reference;
    }

    public MemberHandle member(MemberRef reference) {
        return reference;
    }
}
