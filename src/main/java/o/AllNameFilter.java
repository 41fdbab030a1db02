package o;

final class AllNameFilter extends KotlinLambda implements OneArgFunction {
    /**
     * Stateless, so one shared instance serves every caller, and invoke always returns TRUE.
     */
    public static final AllNameFilter INSTANCE = new AllNameFilter();

    @Override
    public final Object invoke(Object obj) {
        KotlinIntrinsics.read((KotlinName) obj, "");
        return Boolean.TRUE;
    }

    AllNameFilter() {
        super(1);
    }
}
