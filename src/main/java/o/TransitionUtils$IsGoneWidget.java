package o;

public final class TransitionUtils$IsGoneWidget extends LambdaBase implements UnaryFunction {
    public static final TransitionUtils$IsGoneWidget INSTANCE = new TransitionUtils$IsGoneWidget();

    TransitionUtils$IsGoneWidget() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        TypeRef type = (ResolvedType) value;
        NullChecks.checkParameter(type, "");
        boolean matches = false;
        Declaration declaration = type.getHead().getDeclaration();
        if (declaration != null) {
            NullChecks.checkParameter(declaration, "");
            // Only a type parameter owned by an alias matches; an alias itself or a type parameter
            // owned by anything else does not.
            if (declaration instanceof TypeParameter && ((TypeParameter) declaration).getOwner() instanceof AliasDeclaration) {
                matches = true;
            }
        }
        return matches;
    }
}
