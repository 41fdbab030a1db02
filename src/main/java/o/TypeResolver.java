/*
 * Function from a ModuleDescriptor to the Kotlin type Array<String>, used by
 * DeprecatedAnnotationBuilder as the type provider for an empty imports array. The String element
 * type comes from the builtins captured at construction, while the array type itself is built by
 * the module's own builtins.
 */
package o;

import app.NullReports;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.Variance;

final class TypeResolver extends LambdaBase implements Function1 {
    private KotlinBuiltIns state;

    @Override // app.Func1
    public final Object invoke(Object obj) {
        ModuleDescriptor module = (ModuleDescriptor) obj;
        RuntimeChecks.checkParameter(module, "");
        KotlinBuiltIns moduleBuiltIns = module.getBuiltIns();
        Variance variance = Variance.INVARIANT;
        // A null default String type is reported with code 64 and still passed on to getArrayType.
        SimpleType stringType = this.state.getString().getDefaultType();
        if (stringType == null) {
            NullReports.reportNull(64);
        }
        SimpleType arrayType = moduleBuiltIns.getArrayType(variance, (KotlinType) stringType);
        RuntimeChecks.checkValue(arrayType, "");
        return (KotlinType) arrayType;
    }

    TypeResolver(KotlinBuiltIns state) {
        // Arity 1 matches the single ModuleDescriptor argument of Function1.
        super(1);
        this.state = state;
    }
}
