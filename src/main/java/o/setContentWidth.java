package o;

public class setContentWidth {
    private final com.google.mlkit.common.sdkinternal.MlKitContext delegate;

    static {
        // Created at class load and not kept; the instance is discarded.
        new com.google.android.gms.common.internal.GmsLogger("ModelFileHelper", "");
    }

    public setContentWidth(com.google.mlkit.common.sdkinternal.MlKitContext delegate) {
        this.delegate = delegate;
    }
}
