package o;

import java.util.List;

public final class ValidatedLookup extends ConstantValue<List<? extends ConstantValue<?>>> {
    private final Transformer<ModuleDescriptor, KotlinType> transform;

    /**
     * The list is the constant's value; the transformer supplies its type for a given module.
     */
    public ValidatedLookup(List<? extends ConstantValue<?>> list, Transformer<? super ModuleDescriptor, ? extends KotlinType> transform) {
        super(list);
        Checks.checkParameter(list, "");
        Checks.checkParameter(transform, "");
        this.transform = (Transformer<ModuleDescriptor, KotlinType>) transform;
    }

    /**
     * The type comes only from the transformer and is returned unchanged.
     */
    public final KotlinType getType(ModuleDescriptor module) {
        Checks.checkParameter(module, "");
        KotlinType type = transform.invoke(module);
        // The results of these checks are discarded.
        if (!ArrayTypes.isArray(type) && !ArrayTypes.isPrimitiveArray(type)) {
            ArrayTypes.isUnsignedArray(type);
        }
        return type;
    }
}
