package o;

public final class TransitionUtils$IsTransitionTarget extends LambdaBase implements UnaryFunction {
    public static final TransitionUtils$IsTransitionTarget INSTANCE = new TransitionUtils$IsTransitionTarget();

    TransitionUtils$IsTransitionTarget() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        TypeRef type = (ResolvedType) value;
        NullChecks.checkParameter(type, "");
        Declaration declaration = type.getHead().getDeclaration();
        // A type whose head has no declaration never matches; any input that is not a ResolvedType
        // fails the cast.
        return declaration != null && (declaration instanceof AliasDeclaration || declaration instanceof TypeParameter);
    }
}
