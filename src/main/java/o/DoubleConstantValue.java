package o;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class DoubleConstantValue extends ConstantValue<Double> {
    public DoubleConstantValue(double d) {
        super(Double.valueOf(d));
    }

    @Override
    public final String toString() {
        return new StringBuilder().append(((Number) getValue()).doubleValue()).append(".toDouble()").toString();
    }

    @Override
    public final KotlinType getType(ModuleDescriptor parser) {
        KotlinIntrinsics.read(parser, "");
        KotlinBuiltIns state = parser.getBuiltIns();
        PrimitiveType guideline = PrimitiveType.DOUBLE;
        if (guideline == null) {
            app.NullReports.reportNull(52);
        }
        if (guideline == null) {
            app.NullReports.reportNull(15);
        }
        String typeName = guideline.getTypeName().asString();
        if (typeName == null) {
            app.NullReports.reportNull(1);
        }
        // The type comes from the built-ins of the module passed in, so different modules can
        // supply their own Double type instance.
        SimpleType next = state.getPrimitiveKotlinType(guideline);
        if (next == null) {
            app.NullReports.reportNull(53);
        }
        if (next == null) {
            app.NullReports.reportNull(60);
        }
        KotlinIntrinsics.onTransact(next, "");
        return (KotlinType) next;
    }
}
