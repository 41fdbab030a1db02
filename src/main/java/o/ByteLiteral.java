/*
 * Byte-valued integer constant for Kotlin reflection: its type is the module's built-in Byte type,
 * and it prints as Kotlin source that rebuilds the value.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueConstant;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class ByteLiteral extends IntegerValueConstant<Byte> {
    public ByteLiteral(byte rootExpr) {
        super(rootExpr);
    }

    @Override
    public final KotlinType getType(ModuleDescriptor exprSolver) {
        NullChecks.checkNotNullParameter(exprSolver, "");
        SimpleType expr = exprSolver.getBuiltIns().getByteType();
        NullChecks.checkExpressionValueIsNotNull(expr, "");
        return (KotlinType) expr;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The byte widens to int first, so a value of -1 prints as "-1.toByte()".
        sb.append(((Number) getValue()).intValue());
        sb.append(".toByte()");
        return sb.toString();
    }

}
