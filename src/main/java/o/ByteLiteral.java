package o;

public final class ByteLiteral extends LiteralValue<Byte> {
    public ByteLiteral(byte rootExpr) {
        super(rootExpr);
    }

    @Override
    public final TypeRef getType(ModuleScope exprSolver) {
        // exprSolver must not be null.
        NullChecks.checkParameter(exprSolver, "");
        SimpleTypeRef expr = exprSolver.builtIns().byteType();
        NullChecks.checkExpression(expr, "");
        return (TypeRef) expr;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints the numeric value followed by a conversion suffix, so -1 renders as
        // "-1.toByte()".
        sb.append(((Number) getValue()).intValue());
        sb.append(".toByte()");
        return sb.toString();
    }

}
