/*
 * Type object built from two access1602 types that also carries a defineChainProperties value. The
 * constructor looks up "Nothing" from a State1 and passes it to the superclass together with
 * state1.write(). read then makes copies that reuse the State1 reached through the asBinder field
 * but hold a new value. Three overrides return this unchanged, and the type always renders as
 * "dynamic".
 */
package o;

public final class load extends access002 implements cloneConstraintSet {
    private final defineChainProperties asInterface;

    @Override
    public final access302 asBinder(onPreDraw onpredraw) {
        KotlinIntrinsics.read(onpredraw, "");
        return (access302) this;
    }

    @Override
    public final fire asBinder(defineChainProperties defineChainProperties) {
        return (fire) read(defineChainProperties);
    }

    @Override
    public final fire asBinder(boolean flag) {
        // The flag is ignored, and the same instance comes back.
        return (fire) this;
    }

    @Override
    public final fire onTransact(onPreDraw onpredraw) {
        KotlinIntrinsics.read(onpredraw, "");
        return (fire) this;
    }

    private load(State1 state1, defineChainProperties defineChainProperties) {
        KotlinIntrinsics.read(state1, "");
        KotlinIntrinsics.read(defineChainProperties, "");
        access1602 nothingType = state1.asInterface("Nothing").getType();
        if (nothingType == null) {
            State1.RemoteActionCompatParcelizer(47);
        }
        KotlinIntrinsics.onTransact(nothingType, "");
        access1602 writtenType = state1.write();
        KotlinIntrinsics.onTransact(writtenType, "");
        // The "Nothing" type becomes the first superclass argument and the written type the
        // second.
        super(nothingType, writtenType);
        this.asInterface = defineChainProperties;
    }

    @Override
    public final defineChainProperties onTransact() {
        return this.asInterface;
    }

    public final load read(defineChainProperties defineChainProperties) {
        KotlinIntrinsics.read(defineChainProperties, "");
        // The State1 is reached through the inherited asBinder field viewed as access302, so the
        // new instance is built on the same state as this one.
        access302 access302 = (access302) this.asBinder;
        KotlinIntrinsics.read(access302, "");
        State1 state = access302.getParameters().getState();
        KotlinIntrinsics.onTransact(state, "");
        return new load(state, defineChainProperties);
    }

    @Override
    public final access1602 asInterface() {
        return this.asBinder;
    }

    @Override
    public final String asInterface(DescriptorRendererBase traverseend, DescriptorRendererSettings widgetGroup) {
        KotlinIntrinsics.read(traverseend, "");
        KotlinIntrinsics.read(widgetGroup, "");
        return "dynamic";
    }

    @Override
    public final boolean RemoteActionCompatParcelizer() {
        return false;
    }
}
