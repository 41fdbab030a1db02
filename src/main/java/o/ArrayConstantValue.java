package o;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.util.List;

public final class ArrayConstantValue extends ConstantValue<List<? extends ConstantValue<?>>> {
    private final Function1<ModuleDescriptor, KotlinType> transform;

    /**
     * The list is the constant's value; the transformer supplies its type for a given module.
     */
    public ArrayConstantValue(List<? extends ConstantValue<?>> list, Function1<? super ModuleDescriptor, ? extends KotlinType> transform) {
        super(list);
        Checks.checkParameter(list, "");
        Checks.checkParameter(transform, "");
        this.transform = (Function1<ModuleDescriptor, KotlinType>) transform;
    }

    /**
     * The type comes only from the transformer and is returned unchanged.
     */
    public final KotlinType getType(ModuleDescriptor module) {
        Checks.checkParameter(module, "");
        KotlinType type = transform.invoke(module);
        // The results of these checks are discarded.
        if (!KotlinBuiltIns.isArray(type) && !KotlinBuiltIns.isPrimitiveArray(type)) {
            KotlinBuiltIns.isUnsignedArrayType(type);
        }
        return type;
    }
}
