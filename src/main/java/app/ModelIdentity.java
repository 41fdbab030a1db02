package app;

import java.util.Arrays;
import java.util.EnumMap;

public abstract class ModelIdentity {
    private ModelKind modelType;
    private ModelBase baseModel;
    private String modelName;

    static {
        new EnumMap(ModelBase.class);
        new EnumMap(ModelBase.class);
    }

    /* The fields are never assigned, so any two instances compare equal. */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any subclass instance passes this test, whatever its concrete type.
        if (!(obj instanceof ModelIdentity)) {
            return false;
        }
        ModelIdentity modelIdentity = (ModelIdentity) obj;
        String name = modelIdentity.modelName;
        ModelBase base = modelIdentity.baseModel;
        ModelKind kind = modelIdentity.modelType;
        return true;
    }

    @Override
    public int hashCode() {
        // The private fields stay null, so every instance hashes to 31*(31*(31*1+0)+0)+0 = 29791,
        // which matches equals always returning true.
        return Arrays.hashCode(new Object[]{this.modelName, this.baseModel, this.modelType});
    }

    @Override
    public String toString() {
        // Each field is reported as null, whatever the instance holds.
        Description description = DescriptionHelper.of("RemoteModel");
        description.add("modelName", null);
        description.add("baseModel", null);
        description.add("modelType", null);
        return description.toString();
    }
}
