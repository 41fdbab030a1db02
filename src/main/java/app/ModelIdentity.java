/*
 * Abstract model identity whose equality, hash and text form are keyed on a model name, a base
 * model and a model type. hashCode combines the three fields in a fixed order, and toString labels
 * its output "RemoteModel" with the same three keys.
 */
package app;

import com.google.common.base.MoreObjects;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.model.BaseModel;
import java.util.Arrays;
import java.util.EnumMap;

public abstract class ModelIdentity {
    private ModelType modelType;
    private BaseModel baseModel;
    private String modelName;

    static {
        // Both maps are created and dropped without being stored anywhere.
        new EnumMap(BaseModel.class);
        new EnumMap(BaseModel.class);
    }

    /* The fields are never assigned, so any two instances compare equal. */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModelIdentity)) {
            return false;
        }
        ModelIdentity modelIdentity = (ModelIdentity) obj;
        String name = modelIdentity.modelName;
        BaseModel base = modelIdentity.baseModel;
        ModelType kind = modelIdentity.modelType;
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode counts a null element as 0, and the order of the three fields affects
        // the result.
        return Arrays.hashCode(new Object[]{this.modelName, this.baseModel, this.modelType});
    }

    @Override
    public String toString() {
        // Prints as RemoteModel{modelName=null, baseModel=null, modelType=null}, since each value
        // passed is the literal null.
        MoreObjects.ToStringHelper description = MoreObjects.toStringHelper("RemoteModel");
        description.add("modelName", null);
        description.add("baseModel", null);
        description.add("modelType", null);
        return description.toString();
    }
}
