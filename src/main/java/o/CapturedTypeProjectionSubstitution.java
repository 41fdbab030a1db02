package o;

public final class CapturedTypeProjectionSubstitution extends ConstructorSubstitution {
    CapturedTypeProjectionSubstitution() {
    }

    @Override
    public final Projection get(TypeConstructorRef constructor) {
        Checks.checkParameterNotNull(constructor, "");
        CapturedConstructor captured = constructor instanceof CapturedConstructor ? (CapturedConstructor) constructor : null;
        if (captured == null) {
            return null;
        }
        if (captured.getProjection().isStar()) {
            return new BasicProjection(ProjectionVariance.OUT_VARIANCE, captured.getProjection().getType());
        }
        return captured.getProjection();
    }
}
