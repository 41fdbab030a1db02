package o;

// Matches types whose constructor is a captured one.
final class ProjectionPredicate extends LambdaBase implements UnaryFunction {
    public static final ProjectionPredicate INSTANCE = new ProjectionPredicate();

    ProjectionPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        ResolvedType resolved = (ResolvedType) value;
        Checks.checkValueNotNull(resolved, "");
        TypeRef type = (TypeRef) resolved;
        Checks.checkParameterNotNull(type, "");
        return type.getConstructor() instanceof CapturedConstructor;
    }
}
