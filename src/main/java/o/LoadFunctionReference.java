package o;

import kotlin.jvm.internal.FunctionReference;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer;

public final class LoadFunctionReference extends FunctionReference implements TwoArgFunction {
    /**
     * A single shared instance with no state. The 2 passed to super matches invoke's two
     * arguments, the receiver and the function.
     */
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference();

    @Override
    public final Object invoke(Object receiver, Object argument) {
        MemberDeserializer loader = (MemberDeserializer) receiver;
        ProtoBuf.Function function = (ProtoBuf.Function) argument;
        KotlinIntrinsics.read(loader, "");
        KotlinIntrinsics.read(function, "");
        // Both arguments are checked before being passed to loader.loadFunction.
        return loader.loadFunction(function);
    }

    @Override
    public final String getSignature() {
        // This descriptor must agree with getName() and getOwner().
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return KotlinReflection.onTransact(MemberDeserializer.class);
    }

    @Override
    public final String getName() {
        return "loadFunction";
    }

    LoadFunctionReference() {
        super(2);
    }
}
