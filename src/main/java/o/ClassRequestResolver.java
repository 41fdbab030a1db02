/*
 * Builds descriptors for classes that cannot be found, one NotFoundClassDescriptor per requested
 * class id. resolve wraps the id and its list of type-parameter counts in a ClassRequest and
 * passes it to classResolver, a DesignTool that state.onTransact made from ClassRequestFunction.
 * That function first resolves the outer class by calling resolve again with the list minus its
 * first count. When there is no outer class it uses widgetResolver instead, which wraps
 * WidgetFactory and builds a setGoneMargin from parent. Each descriptor takes the head of the list
 * as its number of type parameters and has a single supertype found by the name "Any".
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class ClassRequestResolver
{
    /**
     * Function from ClassRequest to descriptor, built in the constructor from ClassRequestFunction
     * and used only by resolve.
     */
    private final DesignTool<ClassRequest, TransitionExternalSyntheticLambda0> classResolver;
    /**
     * Used by ClassRequestFunction when a class id has no outer class; it is backed by
     * WidgetFactory, which builds a setGoneMargin over parent and the given value.
     */
    final DesignTool<basicMeasureWidgets, serialize> widgetResolver;
    final parseCustom parent;
    final designAccess state;
    
    /**
     * Both arguments are null-checked through KotlinIntrinsics.read and stored before the two
     * lambdas are made, because the lambdas read parent, state and widgetResolver through the
     * resolver each time they run.
     */
    public ClassRequestResolver(final designAccess state, final parseCustom parent) {
        super();
        KotlinIntrinsics.read(state, "");
        KotlinIntrinsics.read(parent, "");
        this.state = state;
        this.parent = parent;
        final class WidgetFactory extends KotlinLambda implements OneArgFunction
        {
            private final ClassRequestResolver resolver;
            
            WidgetFactory(final ClassRequestResolver resolver) {
                super(1);
                this.resolver = resolver;
            }
            
            @Override
            public final Object invoke(final Object o) {
                // The argument arrives as Object through OneArgFunction, so it is cast and
                // null-checked before it is paired with the resolver's parent.
                final basicMeasureWidgets widgets = (basicMeasureWidgets)o;
                KotlinIntrinsics.read(widgets, "");
                return new setGoneMargin(this.resolver.parent, widgets);
            }
        }
        // state.onTransact turns the lambda into the DesignTool that is stored in widgetResolver.
        this.widgetResolver = state.onTransact((OneArgFunction)new WidgetFactory(this));
        // Builds a placeholder descriptor for a class that could not be found, resolving its outer class first
        final class ClassRequestFunction extends KotlinLambda implements OneArgFunction
        {
            private final ClassRequestResolver resolver;
            
            ClassRequestFunction(final ClassRequestResolver resolver) {
                super(1);
                this.resolver = resolver;
            }
            
            @Override
            public final Object invoke(final Object o) {
                final ClassRequest request = (ClassRequest)o;
                KotlinIntrinsics.read(request, "");
                final KotlinClassId classId = request.classId;
                final List<Integer> typeParametersCount = request.typeParametersCount;
                // Ids with the asBinder flag set are rejected with an
                // UnsupportedOperationException whose message names the id, before any lookup of
                // an outer class.
                if (classId.asBinder) {
                    throw new UnsupportedOperationException(KotlinIntrinsics.read("Unresolved local class: ", classId));
                }
                // asBinder() yields the enclosing class id, or null for a class that has no outer
                // class.
                final KotlinClassId outerClassId = classId.asBinder();
                TransitionExternalSyntheticLambda0 outerClass;
                if (outerClassId == null) {
                    outerClass = null;
                }
                else {
                    // The count list holds this class's own count at its head, so the outer class
                    // is resolved with the rest of the list. For Outer.Inner with the list [2, 1],
                    // Inner takes 2 and Outer is resolved recursively with [1].
                    outerClass = this.resolver.resolve(outerClassId, CollectionsKt.drop(typeParametersCount, 1));
                }
                TransitionExternalSyntheticLambda1 owner;
                // With no outer class, the owner comes from widgetResolver, keyed by the id's
                // RemoteActionCompatParcelizer field. Otherwise the resolved outer descriptor is
                // itself the owner, cast to TransitionExternalSyntheticLambda1.
                if (outerClass == null) {
                    final DesignTool<basicMeasureWidgets, serialize> widgetTool = this.resolver.widgetResolver;
                    final basicMeasureWidgets widgets = classId.RemoteActionCompatParcelizer;
                    if (widgets == null) {
                        KotlinClassId.asBinder(5);
                    }
                    KotlinIntrinsics.onTransact(widgets, "");
                    owner = widgetTool.invoke(widgets);
                }
                else {
                    owner = (TransitionExternalSyntheticLambda1)outerClass;
                }
                // isNested is true when classId.onTransact.asInterface().asBinder.read is
                // non-empty; the descriptor's MediaSessionCompatToken returns it later.
                final boolean isNested = !classId.onTransact.asInterface().asBinder.read.isEmpty();
                final designAccess storage = this.resolver.state;
                final TransitionExternalSyntheticLambda6 container = (TransitionExternalSyntheticLambda6)owner;
                // The descriptor's simple name comes from
                // classId.onTransact.asBinder.onTransact().
                final KotlinName name = classId.onTransact.asBinder.onTransact();
                if (name == null) {
                    basicMeasureWidgets.read(9);
                }
                if (name == null) {
                    KotlinClassId.asBinder(7);
                }
                KotlinIntrinsics.onTransact(name, "");
                // An empty count list gives zero type parameters, and a list starting with 3 gives
                // three.
                final Integer firstCount = CollectionsKt.firstOrNull(typeParametersCount);
                final int typeParameterCount = firstCount == null ? 0 : firstCount.intValue();
                return new NotFoundClassDescriptor(storage, container, name, isNested, typeParameterCount);
            }
        }
        // Every ClassRequest is resolved through this DesignTool, which resolve invokes.
        this.classResolver = state.onTransact((OneArgFunction)new ClassRequestFunction(this));
    }
    
    /**
     * Bundles the id and its counts into one ClassRequest argument, and both must be non-null. A
     * nested id comes back into this method through ClassRequestFunction once for each enclosing
     * level.
     */
    public final TransitionExternalSyntheticLambda0 resolve(final KotlinClassId dependencyGraph, final List<Integer> list) {
        KotlinIntrinsics.read(dependencyGraph, "");
        KotlinIntrinsics.read(list, "");
        return this.classResolver.invoke(new ClassRequest(dependencyGraph, list));
    }
    
    /**
     * Descriptor of a FINAL class kind CLASS with no members: both scope methods return the same
     * MotionPlaceholder value and the related collections are empty or shared. Only the type
     * parameters, the nested flag and the descriptor field differ between instances.
     */
    public static final class NotFoundClassDescriptor extends hasFinalValue
    {
        /**
         * Built last in the constructor from this descriptor, its supertype set and storage, and
         * returned by MediaBrowserCompatCustomActionResultReceiver.
         */
        private final getTransitionTimeMs descriptor;
        private final boolean nestedFlag;
        /**
         * Holds one allowedInBarrier for each index from 0 to count - 1, in index order.
         */
        private final List<allowedInBarrier> typeParameters;
        
        @Override
        public final addFrames MediaBrowserCompatCustomActionResultReceiver() {
            return this.descriptor;
        }
        
        @Override
        public final MotionPlaceholder MediaBrowserCompatMediaItem() {
            return MotionPlaceholder.asBinder.RemoteActionCompatParcelizer;
        }
        
        @Override
        public final MotionPlaceholder asBinder(final onPreDraw onPreDraw) {
            KotlinIntrinsics.read(onPreDraw, "");
            return MotionPlaceholder.asBinder.RemoteActionCompatParcelizer;
        }
        
        /**
         * Passes DeclarationSource.RemoteActionCompatParcelizer_3 and false to the base class,
         * then builds the type parameters, then the supertype set, then the descriptor.
         */
        public NotFoundClassDescriptor(final designAccess storage, final TransitionExternalSyntheticLambda6 container, final KotlinName name, final boolean nestedFlag, final int typeParameterCount) {
            super(storage, container, name, DeclarationSource.RemoteActionCompatParcelizer_3, false);
            KotlinIntrinsics.read(storage, "");
            KotlinIntrinsics.read(container, "");
            KotlinIntrinsics.read(name, "");
            this.nestedFlag = nestedFlag;
            leftToRight indices;
            // The check keeps typeParameterCount - 1 from wrapping around. For Integer.MIN_VALUE
            // it would become Integer.MAX_VALUE, so the range from leftToRight.asBinder is used
            // instead. For a count of 2 the indices run from 0 to 1.
            if (typeParameterCount > Integer.MIN_VALUE) {
                indices = new leftToRight(0, typeParameterCount - 1);
            }
            else {
                indices = leftToRight.asBinder.asInterface();
            }
            final Iterable<Integer> asList = (Iterable<Integer>)indices;
            // collectionSizeOrDefault sizes the list from the range up front and falls back to 10
            // when no size is known.
            final Collection<allowedInBarrier> list = new ArrayList<allowedInBarrier>(CollectionsKt.collectionSizeOrDefault(asList, 10));
            final Iterator<Integer> iterator = asList.iterator();
            while (iterator.hasNext()) {
                // The iterator is cast to getLastPhase so that each index is read as an int.
                final int nextInt = ((getLastPhase)iterator).nextInt();
                final TransitionExternalSyntheticLambda6 parent = (TransitionExternalSyntheticLambda6)this;
                final defineChainProperties properties = defineChainProperties.asInterface.read();
                final isUseOnHide invariant = isUseOnHide.INVARIANT;
                // Each parameter name is built by KotlinIntrinsics.read from "T" and the
                // parameter's index. Every parameter is INVARIANT, has the default
                // defineChainProperties and has this descriptor as its parent.
                final String paramName = KotlinIntrinsics.read("T", Integer.valueOf(nextInt));
                if (paramName == null) {
                    KotlinName.asBinder(3);
                }
                list.add(getAnchors.RemoteActionCompatParcelizer(parent, properties, invariant, new KotlinName(paramName, false), nextInt, storage));
            }
            // Assigned before the calls below that receive this, so any of them that reads
            // IconCompatParcelizer sees the list and not null.
            typeParameters = (List<allowedInBarrier>)list;
            // The only supertype is the type named "Any", looked up through updateAngle starting
            // from this descriptor.
            final access1602 anyType = updateAngle.asInterface((TransitionExternalSyntheticLambda6)this).asInterface().asInterface("Any").e_();
            if (anyType == null) {
                State1.RemoteActionCompatParcelizer(49);
            }
            final Set<access1602> supertypes = Collections.singleton(anyType);
            KotlinIntrinsics.onTransact(supertypes, "");
            // Assigned last because it takes the finished supertype set; until this line runs,
            // MediaBrowserCompatCustomActionResultReceiver would return null.
            this.descriptor = new getTransitionTimeMs((TransitionExternalSyntheticLambda0)this, allSolved.onTransact((hasPositionKeyframes)this), (Collection)supertypes, storage);
        }
        
        /**
         * Reports kind CLASS here and modality FINAL below, whatever the requested id was.
         */
        @Override
        public final setTransitionProperties onConnectionFailed() {
            return setTransitionProperties.CLASS;
        }
        
        @Override
        public final ClassModality onConnectionSuspended() {
            return ClassModality.FINAL;
        }
        
        /**
         * Returns the shared TransitionKeyPosition value after a non-null check.
         */
        @Override
        public final getFrame MediaBrowserCompatSearchResultReceiver() {
            final getFrame mediaBrowserCompatCustomActionResultReceiver = TransitionKeyPosition.MediaBrowserCompatCustomActionResultReceiver;
            KotlinIntrinsics.onTransact(mediaBrowserCompatCustomActionResultReceiver, "");
            return mediaBrowserCompatCustomActionResultReceiver;
        }
        
        @Override
        public final List<allowedInBarrier> IconCompatParcelizer() {
            return this.typeParameters;
        }
        
        /**
         * The boolean queries from here on return a constant false. The one exception is
         * MediaSessionCompatToken, which returns the nested flag given to the constructor.
         */
        @Override
        public final boolean MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver() {
            return false;
        }
        
        @Override
        public final boolean MediaDescriptionCompat() {
            return false;
        }
        
        @Override
        public final boolean MediaMetadataCompat() {
            return false;
        }
        
        @Override
        public final boolean MediaSessionCompatQueueItem() {
            return false;
        }
        
        @Override
        public final boolean MediaSessionCompatResultReceiverWrapper() {
            return false;
        }
        
        @Override
        public final boolean MediaSessionCompatToken() {
            return this.nestedFlag;
        }
        
        /**
         * Returns the default defineChainProperties, the same value that each type parameter
         * receives.
         */
        @Override
        public final defineChainProperties onTransact() {
            return defineChainProperties.asInterface.read();
        }
        
        /**
         * Returns an empty list, so the descriptor exposes no related
         * TransitionExternalSyntheticLambda0 entries.
         */
        @Override
        public final Collection<TransitionExternalSyntheticLambda0> onConnected() {
            return CollectionsKt.emptyList();
        }
        
        /**
         * Renders as "class ", then the name from getGroup, then " (not found)".
         */
        @Override
        public final String toString() {
            return new StringBuilder("class ").append(this.getGroup()).append(" (not found)").toString();
        }
        
        @Override
        public final boolean PlaybackStateCompat() {
            return false;
        }
        
        @Override
        public final boolean PlaybackStateCompatCustomAction() {
            return false;
        }
        
        @Override
        public final boolean RatingCompat() {
            return false;
        }
        
        /**
         * Returns the shared KeyCycleOscillator.asBinder collection, which is the same for every
         * instance.
         */
        @Override
        public final Collection<getNumberKeyPositions> RemoteActionCompatParcelizer() {
            return (Collection)KeyCycleOscillator.asBinder;
        }
        
        /**
         * This method and asBinder below both return null, so callers must cope with a missing
         * value.
         */
        @Override
        public final getNumberKeyPositions MediaBrowserCompatItemReceiver() {
            return null;
        }
        
        @Override
        public final TransitionExternalSyntheticLambda0 asBinder() {
            return null;
        }
    }
    
    /**
     * Key handed to classResolver: a class id plus its type-parameter counts. Equality is by
     * value, so two requests built from equal parts compare equal.
     */
    static final class ClassRequest
    {
        final KotlinClassId classId;
        final List<Integer> typeParametersCount;
        
        public ClassRequest(final KotlinClassId classId, final List<Integer> typeParametersCount) {
            super();
            KotlinIntrinsics.read(classId, "");
            KotlinIntrinsics.read(typeParametersCount, "");
            this.classId = classId;
            this.typeParametersCount = typeParametersCount;
        }
        
        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder("ClassRequest(classId=");
            sb.append(this.classId);
            sb.append(", typeParametersCount=");
            sb.append(this.typeParametersCount);
            sb.append(')');
            return sb.toString();
        }
        
        @Override
        public final int hashCode() {
            return this.classId.hashCode() * 31 + this.typeParametersCount.hashCode();
        }
        
        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ClassRequest)) {
                return false;
            }
            final ClassRequest classRequest = (ClassRequest)o;
            return KotlinIntrinsics.RemoteActionCompatParcelizer(this.classId, classRequest.classId) && KotlinIntrinsics.RemoteActionCompatParcelizer(this.typeParametersCount, classRequest.typeParametersCount);
        }
    }
}
