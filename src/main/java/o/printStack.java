/*
 * Holds the provider objects passed to the constructor, plus late-set state (both anchors, list,
 * primary, items) that only asInterface(list, start, end, compatibility) fills in. That method
 * must run before the anchor, list and primary getters are used, because those getters throw while
 * their field is still null. onTransact(KeyPositionLoader) either returns this unchanged or builds
 * a new instance with the same providers. It then initializes that copy with both anchors mapped
 * through the KeyPositionLoader.
 */
package o;

import java.util.Collection;
import java.util.List;

public final class printStack extends getOpposite
  implements DeserializedMemberDescriptor {

    private final designAccess designAccess;
    private final Guideline1.MediaSessionCompatQueueItem queueItem;
    private final setPaddingBottom paddingBottom;
    private final setPaddingTop paddingTop;
    private final getChildren children;
    private final CustomFloatAttributes customAttributes;
    /**
     * Null until asInterface runs, and MediaDescriptionCompat throws while it is null.
     */
    private List<? extends allowedInBarrier> list;
    /**
     * Set from the KeyTriggerLoader result inside asInterface, and e_ throws until then.
     */
    private access1602 primary;
    /**
     * Starts as COMPATIBLE in the constructor and is replaced by the value passed to asInterface.
     */
    private DeserializedMemberDescriptor.asBinder compatibility;
    /**
     * Filled at the end of asInterface from the inherited
     * MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver.
     */
    private Collection<? extends getBiasPercent> items;


    public printStack(designAccess designAccess,
                      TransitionExternalSyntheticLambda6 transformations,
                      defineChainProperties lineProperties,
                      KotlinName findGroup,
                      getFrame anchorOuter,
                      Guideline1.MediaSessionCompatQueueItem dimensionProvider,
                      setPaddingBottom sizeRepresentationProvider,
                      setPaddingTop startInfoOperator,
                      getChildren findOppositeRepresentationProvider,
                      CustomFloatAttributes customPropertyOperator
    ) {
        // The superclass receives four of the arguments along with the fixed
        // DeclarationSource.RemoteActionCompatParcelizer_3 constant.
        super(transformations, lineProperties, findGroup, DeclarationSource.RemoteActionCompatParcelizer_3, anchorOuter);
        // Of the ten arguments, only customPropertyOperator is not passed to
        // KotlinIntrinsics.read.
        KotlinIntrinsics.read(designAccess, "");
        KotlinIntrinsics.read(transformations, "");
        KotlinIntrinsics.read(lineProperties, "");
        KotlinIntrinsics.read(findGroup, "");
        KotlinIntrinsics.read(anchorOuter, "");
        KotlinIntrinsics.read(dimensionProvider, "");
        KotlinIntrinsics.read(sizeRepresentationProvider, "");
        KotlinIntrinsics.read(startInfoOperator, "");
        KotlinIntrinsics.read(findOppositeRepresentationProvider, "");
        this.designAccess = designAccess;
        queueItem = dimensionProvider;
        this.paddingBottom = sizeRepresentationProvider;
        this.paddingTop = startInfoOperator;
        this.children = findOppositeRepresentationProvider;
        this.customAttributes = customPropertyOperator;
        // Gives compatibility a value before asInterface runs, so it is never null.
        compatibility = DeserializedMemberDescriptor.asBinder.COMPATIBLE;
    }

    @Override
    public designAccess MediaBrowserCompatItemReceiver() {
        return designAccess;
    }

    @Override
    public validInGroup Api19Impl() {
        // This cast raises ClassCastException if the provider given as dimensionProvider is not a
        // validInGroup.
        return (validInGroup) queueItem;
    }

    @Override
    public setPaddingBottom isAttachedToWindow() {
        return paddingBottom;
    }

    @Override
    public setPaddingTop ActivityViewModelLazyKtviewModelsfactoryPromise2() {
        return paddingTop;
    }

    @Override
    public CustomFloatAttributes invoke() {
        return customAttributes;
    }

    /**
     * Both anchors stay null until asInterface stores them, and their getters throw rather than
     * return null.
     */
    private access1602 startAnchor;

    @Override
    public access1602 onConnectionFailed() {
        if (startAnchor == null) {
            // If onTransact returns, throw null raises a NullPointerException, so this getter
            // never returns null.
            KotlinIntrinsics.onTransact("");
            throw null;
        }
        return startAnchor;
    }

    private access1602 endAnchor;

    @Override
    public access1602 onConnected() {
        if (endAnchor == null) {
            KotlinIntrinsics.onTransact("");
            throw null;
        }
        return endAnchor;
    }


    /**
     * The order of steps matters here. Both anchors are stored before asInterface() is called
     * below, because it reads endAnchor and would throw if it were still null.
     */
    public void asInterface(
      List<? extends allowedInBarrier> args,
      access1602 startAnchor,
      access1602 endAnchor,
      DeserializedMemberDescriptor.asBinder compatibility
    ) {
        KotlinIntrinsics.read(args, "");
        KotlinIntrinsics.read(startAnchor, "");
        KotlinIntrinsics.read(endAnchor, "");
        KotlinIntrinsics.read(compatibility, "");
        // Passes args to the inherited read before any field is set; the list field is later
        // computed from this rather than copied from args.
        read(args);
        this.startAnchor = startAnchor;
        this.endAnchor = endAnchor;
        this.list = allSolved.onTransact((hasPositionKeyframes) this);

        // This call needs endAnchor, which is why it comes after the anchor assignments.
        TransitionExternalSyntheticLambda0 target = asInterface();
        MotionPlaceholder placeholder = target == null ? null : target.viewModels();
        // When there is no target, or its viewModels result is null, the
        // MotionPlaceholder.asBinder.RemoteActionCompatParcelizer constant is used instead.
        access1602 sizeRepresentation = KeyTriggerLoader.RemoteActionCompatParcelizer(
          (updateFrom) this,
          placeholder == null ? (MotionPlaceholder) MotionPlaceholder.asBinder.RemoteActionCompatParcelizer : placeholder,
          (OneArgFunction) new getOpposite$read(this)
        );
        KotlinIntrinsics.onTransact(sizeRepresentation, "");
        this.primary = sizeRepresentation;
        items = MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver();
        this.compatibility = compatibility;
    }

    @Override
    public TransitionExternalSyntheticLambda0 asInterface() {
        // Returns null unless access1402.asBinder reports false for endAnchor and the object
        // reached through p_().onTransact() is a TransitionExternalSyntheticLambda0.
        if (endAnchor == null) {
            KotlinIntrinsics.onTransact("");
            throw null;
        }
        TransitionExternalSyntheticLambda0 target = null;
        if (!access1402.asBinder((access302) endAnchor)) {
            updateFrom findTarget = ((access302) endAnchor).p_().onTransact();
            if (findTarget instanceof TransitionExternalSyntheticLambda0) {
                target = (TransitionExternalSyntheticLambda0) findTarget;
            }
        }
        return target;
    }

    @Override
    public access1602 e_() {
        if (primary == null) {
            KotlinIntrinsics.onTransact("");
            throw null;
        }
        return primary;
    }


    @Override
    public TransitionExternalSyntheticLambda2 onTransact(KeyPositionLoader findHelper) {
        KotlinIntrinsics.read(findHelper, "");
        // When findHelper's onTransact field reports true from asInterface, this object is
        // returned as is and no copy is made.
        if (findHelper.onTransact.asInterface()) {
            return (TransitionExternalSyntheticLambda2) (allowsGoneWidget) this;
        }

        // The copy reuses the same provider objects and the superclass values returned by write,
        // onTransact, f_ and MediaBrowserCompatSearchResultReceiver.
        printStack helper = new printStack(
          designAccess,
          write(),
          onTransact(),
          f_(),
          MediaBrowserCompatSearchResultReceiver(),
          queueItem,
          paddingBottom,
          paddingTop,
          children,
          customAttributes
        );

        // The list and the current compatibility carry over unchanged, while each anchor is mapped
        // through findHelper with isUseOnHide.INVARIANT and then KeyPositionBase.asBinder.
        List<allowedInBarrier> copyList = IconCompatParcelizer();
        access1602 anchorStart = startAnchor;
        if (anchorStart == null) {
            KotlinIntrinsics.onTransact("");
            throw null;
        }
        access1602 anchorStart2 = KeyPositionBase.asBinder(
          findHelper.onTransact((access302) anchorStart, isUseOnHide.INVARIANT)
        );

        access1602 anchorEnd = endAnchor;
        if (anchorEnd == null) {
            KotlinIntrinsics.onTransact("");
            throw null;
        }
        access1602 anchorEnd2 = KeyPositionBase.asBinder(
          findHelper.onTransact((access302) anchorEnd, isUseOnHide.INVARIANT)
        );

        // Initializes the copy's late fields so its getters work once it is returned.
        helper.asInterface(copyList, anchorStart2, anchorEnd2, compatibility);
        return (TransitionExternalSyntheticLambda2) (allowsGoneWidget) helper;
    }


    @Override
    public List<allowedInBarrier> MediaDescriptionCompat() {
        if (list == null) {
            KotlinIntrinsics.onTransact("");
            throw null;
        }
        // The field is typed List<? extends allowedInBarrier>, and this unchecked cast exposes it
        // as List<allowedInBarrier>.
        return (List<allowedInBarrier>) list;
    }
}
