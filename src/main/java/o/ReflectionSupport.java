/*
 * Builds Kotlin reflection objects from the runtime's reference classes: package and class
 * containers, type references, and readable names for lambdas and functions. The function,
 * property and member methods return their argument unchanged, because each reference class
 * already implements the matching reflection interface.
 */
package o;

import java.util.List;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.PackageReference;
import kotlin.jvm.internal.PropertyReference0;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.TypeReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KFunction;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KProperty0;
import kotlin.reflect.KProperty1;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public class ReflectionSupport {
    public KDeclarationContainer createContainer(Class clazz, String name) {
        return new PackageReference(clazz, name);
    }

    public KClass createClass(Class clazz) {
        return new ClassReference(clazz);
    }

    /**
     * A lambda is rendered exactly like any other function.
     */
    public String renderLambda(KotlinLambda lambda) {
        return this.renderFunction(lambda);
    }

    /**
     * Reads the first interface the function's class implements, so the class must implement at
     * least one. For example, kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>
     * becomes Function1<java.lang.String, kotlin.Unit> once the 21-character prefix is dropped.
     */
    public String renderFunction(FunctionBase function) {
        String name = function.getClass().getGenericInterfaces()[0].toString();
        // strip the "kotlin.jvm.functions." prefix
        return name.startsWith("kotlin.jvm.functions.") ? name.substring(21) : name;
    }

    public KType typeOf(KClassifier classifier, List<KTypeProjection> arguments) {
        return new TypeReference(classifier, arguments, true);
    }

    public KFunction function(FunctionReference reference) {
        return reference;
    }

    public KMutableProperty0 mutableProperty0(MutablePropertyReference0 reference) {
        return reference;
    }

    public KProperty1 property(PropertyReference1 reference) {
        return reference;
    }

    public KProperty0 property0(PropertyReference0 reference) {
        return reference;
    }

    public KCallable member(CallableReference reference) {
        return reference;
    }
}
