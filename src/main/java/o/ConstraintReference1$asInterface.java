package o;

import kotlin.reflect.KDeclarationContainer;

public final class ConstraintReference1$asInterface extends isStarted implements toFormattedJSON {
    /**
     * A single shared instance with no state. The 2 passed to super matches invoke's two
     * arguments, the receiver and the function.
     */
    public static final ConstraintReference1$asInterface INSTANCE = new ConstraintReference1$asInterface();

    @Override
    public final Object invoke(Object receiver, Object argument) {
        ViewSplineScaleYset loader = (ViewSplineScaleYset) receiver;
        Guideline1.onConnectionSuspended function = (Guideline1.onConnectionSuspended) argument;
        CLKey.read(loader, "");
        CLKey.read(function, "");
        // Both arguments are checked before being passed to loader.read.
        return loader.read(function);
    }

    @Override
    public final String getSignature() {
        // This descriptor must agree with getName() and getOwner().
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return CLToken.onTransact(ViewSplineScaleYset.class);
    }

    @Override
    public final String getName() {
        return "loadFunction";
    }

    ConstraintReference1$asInterface() {
        super(2);
    }
}
