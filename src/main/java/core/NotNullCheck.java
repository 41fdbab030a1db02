package core;

public final class NotNullCheck {
    public static final NotNullCheck INSTANCE = new NotNullCheck();

    private NotNullCheck() {
    }

    /**
     * Searches only from the lower bound of kotlinType, using the Lower policy. kotlinType must be
     * non-null.
     */
    public static boolean hasNotNullSupertype(UnwrappedTypeRef kotlinType) {
        Checks.paramNotNull(kotlinType, "");
        SupertypeSearch typeParameterUpperBoundEraser = SupertypeSearch.INSTANCE;
        Checks.paramNotNull(ClassicContext.INSTANCE, "");
        return SupertypeSearch.hasNotNullSupertype((CheckState) new DefaultCheckState(false, true, false, null, 12), (SimpleMarker) FlexibleBounds.lowerBound((TypeRef) kotlinType), (CheckState.Policy) CheckState.Policy.Lower.INSTANCE);
    }
}
