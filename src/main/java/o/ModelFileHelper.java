/*
 * Holds the MlKitContext passed at construction. Loading the class creates a GmsLogger tagged
 * ModelFileHelper, which is not kept.
 */
package o;

public class ModelFileHelper {
    private final com.google.mlkit.common.sdkinternal.MlKitContext delegate;

    static {
        new com.google.android.gms.common.internal.GmsLogger("ModelFileHelper", "");
    }

    public ModelFileHelper(com.google.mlkit.common.sdkinternal.MlKitContext delegate) {
        this.delegate = delegate;
    }
}
