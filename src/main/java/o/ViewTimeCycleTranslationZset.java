/*
 * Describes one member that extends isSimilarDimensionConnection with five extra references fixed
 * at construction. It exposes four of them through overridden getters and reports false for four
 * boolean queries. Both onTransact overloads produce a copy through copy(). The copy keeps the
 * stored references and the inherited flag, while the lambda, frame, properties, interpolated
 * value and reference come from the caller. The mutable asInterface field starts as COMPATIBLE and
 * is carried into each copy.
 */
package o;

public final class ViewTimeCycleTranslationZset extends isSimilarDimensionConnection implements DeserializedCallableMemberDescriptor {
    /**
     * Api19Impl hands this out cast to validInGroup, so a guideline of any other type fails there
     * with a ClassCastException.
     */
    private final Guideline1.RemoteActionCompatParcelizer guideline;
    private final setPaddingBottom paddingBottom;
    private final setPaddingTop paddingTop;
    /**
     * Has no getter here; copy() passes it on to the new instance.
     */
    private final getChildren children;
    private final CustomFloatAttributes attributes;
    /**
     * Public and writable. copy() sends its current value through the same KotlinIntrinsics.read
     * call before carrying it over.
     */
    public DeserializedMemberDescriptor.asBinder asInterface;

    /**
     * This is a fixed answer, like the three boolean overrides below; none of them depends on
     * state.
     */
    @Override
    public final boolean ActivityViewModelLazyKtviewModels3() {
        return false;
    }

    @Override
    public final boolean MediaMetadataCompat() {
        return false;
    }

    @Override
    public final boolean asBinder() {
        return false;
    }

    @Override
    public final boolean read() {
        return false;
    }

    public ViewTimeCycleTranslationZset(TransitionExternalSyntheticLambda0 lambda, defineChainProperties properties, boolean flag, KotlinCallableMemberDescriptor.read interpolated, Guideline1.RemoteActionCompatParcelizer guideline, setPaddingBottom paddingBottom, setPaddingTop paddingTop, getChildren children, CustomFloatAttributes attributes) {
        // Creates an instance with no frame lambda and a null reference, which the private
        // constructor turns into DeclarationSource.RemoteActionCompatParcelizer_3.
        this(lambda, (TransitionExternalSyntheticLambda3) null, properties, flag, interpolated, guideline, paddingBottom, paddingTop, children, attributes, (DeclarationSource) null);
    }

    @Override
    public final validInGroup Api19Impl() {
        return (validInGroup) this.guideline;
    }

    @Override
    public final setPaddingBottom isAttachedToWindow() {
        return this.paddingBottom;
    }

    @Override
    public final setPaddingTop ActivityViewModelLazyKtviewModelsfactoryPromise2() {
        return this.paddingTop;
    }

    @Override
    public final CustomFloatAttributes invoke() {
        return this.attributes;
    }

    /**
     * Shared by the public constructor and copy(). The seven required arguments are checked before
     * super runs.
     */
    private ViewTimeCycleTranslationZset(TransitionExternalSyntheticLambda0 lambda, TransitionExternalSyntheticLambda3 frameLambda, defineChainProperties properties, boolean flag, KotlinCallableMemberDescriptor.read interpolated, Guideline1.RemoteActionCompatParcelizer guideline, setPaddingBottom paddingBottom, setPaddingTop paddingTop, getChildren children, CustomFloatAttributes attributes, DeclarationSource reference) {
        // A null reference falls back to DeclarationSource.RemoteActionCompatParcelizer_3;
        // frameLambda and attributes are not null-checked and may stay null.
        super(requireArguments(lambda, properties, interpolated, guideline, paddingBottom, paddingTop, children), frameLambda, properties, flag, interpolated, reference == null ? DeclarationSource.RemoteActionCompatParcelizer_3 : reference);
        this.guideline = guideline;
        this.paddingBottom = paddingBottom;
        this.paddingTop = paddingTop;
        this.children = children;
        this.attributes = attributes;
        // Every new instance, copies included, starts as COMPATIBLE; copy() then overwrites it
        // with the source's value.
        this.asInterface = DeserializedMemberDescriptor.asBinder.COMPATIBLE;
    }

    // Null checks that run before the superclass constructor.
    private static TransitionExternalSyntheticLambda0 requireArguments(TransitionExternalSyntheticLambda0 lambda, defineChainProperties properties, KotlinCallableMemberDescriptor.read interpolated, Guideline1.RemoteActionCompatParcelizer guideline, setPaddingBottom paddingBottom, setPaddingTop paddingTop, getChildren children) {
        KotlinIntrinsics.read(lambda, "");
        KotlinIntrinsics.read(properties, "");
        KotlinIntrinsics.read(interpolated, "");
        KotlinIntrinsics.read(guideline, "");
        KotlinIntrinsics.read(paddingBottom, "");
        KotlinIntrinsics.read(paddingTop, "");
        KotlinIntrinsics.read(children, "");
        // The lambda is returned so the checks can run inside the super(...) argument list.
        return lambda;
    }

    @Override
    public final ConstraintAnchorType onTransact(TransitionExternalSyntheticLambda6 lambda, WidgetFrame frame, KotlinCallableMemberDescriptor.read interpolated, KotlinName group, defineChainProperties properties, DeclarationSource reference) {
        // The group argument is not used, and the copy is cast to ConstraintAnchorType.
        return (ConstraintAnchorType) copy(lambda, frame, interpolated, properties, reference);
    }

    @Override
    public final isSimilarDimensionConnection onTransact(TransitionExternalSyntheticLambda6 lambda, WidgetFrame frame, KotlinCallableMemberDescriptor.read interpolated, defineChainProperties properties, DeclarationSource reference) {
        return copy(lambda, frame, interpolated, properties, reference);
    }

    private ViewTimeCycleTranslationZset copy(TransitionExternalSyntheticLambda6 lambda, WidgetFrame frame, KotlinCallableMemberDescriptor.read interpolated, defineChainProperties properties, DeclarationSource reference) {
        KotlinIntrinsics.read(lambda, "");
        KotlinIntrinsics.read(interpolated, "");
        KotlinIntrinsics.read(properties, "");
        KotlinIntrinsics.read(reference, "");
        // These casts throw a ClassCastException unless the caller passes the concrete lambda and
        // frame types; a null frame passes the cast and stays null.
        TransitionExternalSyntheticLambda0 source = (TransitionExternalSyntheticLambda0) lambda;
        TransitionExternalSyntheticLambda3 frameLambda = (TransitionExternalSyntheticLambda3) frame;
        // The flag is not a parameter of copy; it comes from this instance's inherited
        // RemoteActionCompatParcelizer field.
        boolean flag = this.RemoteActionCompatParcelizer;
        Guideline1.RemoteActionCompatParcelizer guideline = this.guideline;
        setPaddingBottom paddingBottom = this.paddingBottom;
        setPaddingTop paddingTop = this.paddingTop;
        getChildren children = this.children;
        CustomFloatAttributes attributes = this.attributes;
        ViewTimeCycleTranslationZset result = new ViewTimeCycleTranslationZset(source, frameLambda, properties, flag, interpolated, guideline, paddingBottom, paddingTop, children, attributes, reference);
        // Applied after construction, so the copy receives this instance's
        // ActivityViewModelLazyKtviewModelsfactoryPromise1() value through asBinder.
        result.asBinder(ActivityViewModelLazyKtviewModelsfactoryPromise1());
        DeserializedMemberDescriptor.asBinder compatibility = this.asInterface;
        KotlinIntrinsics.read(compatibility, "");
        // Overwrites the COMPATIBLE default that the constructor set.
        result.asInterface = compatibility;
        return result;
    }
}
