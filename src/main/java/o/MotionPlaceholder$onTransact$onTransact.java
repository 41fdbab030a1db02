package o;

final class MotionPlaceholder$onTransact$onTransact extends KotlinLambda implements OneArgFunction {
    /**
     * Stateless, so one shared instance serves every caller, and invoke always returns TRUE.
     */
    public static final MotionPlaceholder$onTransact$onTransact RemoteActionCompatParcelizer = new MotionPlaceholder$onTransact$onTransact();

    @Override
    public final Object invoke(Object obj) {
        KotlinIntrinsics.read((KotlinName) obj, "");
        return Boolean.TRUE;
    }

    MotionPlaceholder$onTransact$onTransact() {
        super(1);
    }
}
