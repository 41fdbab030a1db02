/*
 * Describes one parameter of a callable: its position (dimension), type, flags and an optional
 * delegate it was derived from. The getOriginal-style methods defer to the delegate's getOriginal,
 * so a chain of these descriptors resolves to the first one that has no delegate. The create
 * factory picks this class or WithProvider, which adds a variable-list supplier. copy builds an
 * unlinked descriptor for a new owner. An empty substitution returns this, and any other
 * substitution is rejected.
 */
package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class ParameterDescriptorImpl extends VariableDescriptorBase implements ParameterDescriptor {
    /**
     * Position of this parameter in its owner's parameter list. getOverriddenDescriptors uses it
     * to pick the matching parameter of each overridden callable.
     */
    private final int dimension;
    // The original descriptor; this instance itself when it is its own original
    private final ParameterDescriptor delegate;
    private final TypeRef dimensionData;
    /**
     * Raw flag from construction. definesSize also requires the owner not to be a fake override.
     */
    private final boolean hasDefinedSize;
    private final boolean isFixed;
    private final boolean isLocked;

    /**
     * Parameters are never mutable, and getConstantValue always returns null.
     */
    @Override
    public final boolean isMutable() {
        return false;
    }

    @Override
    public final ConstantValue getConstantValue() {
        return null;
    }

    /**
     * The four getOriginal* overrides below return the same object as getOriginal, cast to the
     * type each interface expects.
     */
    @Override
    public final VariableDescriptor getOriginalVariable() {
        ParameterDescriptor delegate = this.delegate;
        return (VariableDescriptor) (delegate == this ? this : delegate.getOriginal());
    }

    @Override
    public final CallableDescriptor getOriginalCallable() {
        ParameterDescriptor delegate = this.delegate;
        return (CallableDescriptor) (delegate == this ? this : delegate.getOriginal());
    }

    @Override
    public final SourcedDescriptor getOriginalSourced() {
        ParameterDescriptor delegate = this.delegate;
        return (SourcedDescriptor) (delegate == this ? this : delegate.getOriginal());
    }

    @Override
    public final DeclarationDescriptor getRootChain() {
        ParameterDescriptor delegate = this.delegate;
        return (DeclarationDescriptor) (delegate == this ? this : delegate.getOriginal());
    }

    @Override
    public final Substitutable substitute(KeyPositionLoader keyPositionLoader) {
        CLKey.checkParameter(keyPositionLoader, "");
        // A non-empty substitution throws UnsupportedOperationException. An empty one returns this
        // descriptor unchanged.
        if (!keyPositionLoader.substitution.isEmpty()) {
            throw new UnsupportedOperationException();
        }
        return (Substitutable) this;
    }

    @Override
    public final boolean isDeferredInit() {
        CLKey.checkParameter(this, "");
        return false;
    }

    @Override
    public final int getDimension() {
        return this.dimension;
    }

    @Override
    public final boolean isFixed() {
        return this.isFixed;
    }

    @Override
    public final boolean isLocked() {
        return this.isLocked;
    }

    @Override
    public final TypeRef getDimensionData() {
        return this.dimensionData;
    }

    public ParameterDescriptorImpl(CallableDescriptor complete, ParameterDescriptor delegate, int dimension, Annotations annotations, DescriptorName name, TypeRef type, boolean hasDefinedSize, boolean isFixed, boolean isLocked, TypeRef dimensionData, VerticalChainReference verticalChainReference) {
        // Rejects null owner, annotations, name, type or source reference before calling super.
        // delegate and dimensionData may be null.
        CLKey.checkParameter(complete, "");
        CLKey.checkParameter(annotations, "");
        CLKey.checkParameter(name, "");
        CLKey.checkParameter(type, "");
        CLKey.checkParameter(verticalChainReference, "");
        super((DeclarationDescriptor)complete, annotations, name, type, verticalChainReference);
        this.dimension = dimension;
        this.hasDefinedSize = hasDefinedSize;
        this.isFixed = isFixed;
        this.isLocked = isLocked;
        this.dimensionData = dimensionData;
        ParameterDescriptor resolvedDelegate;
        // A null delegate makes this descriptor its own original, which ends the getOriginal
        // recursion here.
        if (delegate == null) {
            resolvedDelegate = this;
        } else {
            resolvedDelegate = delegate;
        }
        this.delegate = resolvedDelegate;
    }

    @Override
    public final CallableDescriptor getOwner() {
        // Casts super.getContainer() to CallableDescriptor. The constructor hands the owning
        // callable to super as the container.
        return (CallableDescriptor)super.getContainer();
    }

    @Override
    public final boolean definesSize() {
        // An owner of kind FAKE_OVERRIDE reports no defined size even when the flag is set. For
        // example, hasDefinedSize true with a fake-override owner gives false.
        return this.hasDefinedSize && ((CallableMember)(CallableDescriptor)super.getContainer()).getKind() != CallableMember.Kind.FAKE_OVERRIDE;
    }

    @Override
    public final ParameterDescriptor getOriginal() {
        ParameterDescriptor delegate = this.delegate;
        // Recurses through delegates. If A was built with delegate B and B with none,
        // A.getOriginal() returns B.
        return delegate == this ? this : delegate.getOriginal();
    }

    @Override
    public final <R, D> R accept(DescriptorVisitor<R, D> visitor, D data) {
        CLKey.checkParameter(visitor, "");
        // Double dispatch: the visitor's parameter handler receives this descriptor and the
        // caller's data.
        return visitor.visitParameter(this, data);
    }

    /**
     * Keeps annotations, type, flags and dimensionData, but takes the new owner, name and
     * position. It passes a null delegate so the copy is its own original, and resets the source
     * reference to NONE.
     */
    @Override
    public ParameterDescriptor copy(CallableDescriptor owner, DescriptorName name, int dimension) {
        CLKey.checkParameter(owner, "");
        CLKey.checkParameter(name, "");
        Annotations annotations = this.getAnnotations();
        CLKey.checkResult(annotations, "");
        TypeRef type = this.getType();
        CLKey.checkResult(type, "");
        // Uses definesSize() rather than the raw flag, so copying a parameter of a fake override
        // clears the size flag.
        boolean definesSize = this.definesSize();
        boolean fixed = this.isFixed();
        boolean locked = this.isLocked();
        TypeRef dimensionData = this.dimensionData;
        VerticalChainReference source = VerticalChainReference.NONE;
        CLKey.checkResult(source, "");
        return new ParameterDescriptorImpl(owner, null, dimension, annotations, name, type, definesSize, fixed, locked, dimensionData, source);
    }

    @Override
    public final Visibility getVisibility() {
        // Every parameter reports the LOCAL visibility constant.
        Visibility visibility = TransitionKeyPosition.LOCAL;
        CLKey.checkResult(visibility, "");
        return visibility;
    }

    @Override
    public final Collection<ParameterDescriptor> getOverriddenDescriptors() {
        // Maps each overridden callable to its parameter at the same position. For example,
        // dimension 1 takes getParameters().get(1) from every overridden callable, in the owner's
        // order.
        Collection<? extends CallableDescriptor> overridden = this.getOwner().getOverriddenDescriptors();
        CLKey.checkResult(overridden, "");
        // Pre-sizes the list to the number of overridden callables, since the source is a
        // Collection.
        Collection<ParameterDescriptor> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(overridden, 10));
        for (CallableDescriptor callable : overridden) {
            collection.add((ParameterDescriptor) callable.getParameters().get(this.dimension));
        }
        return collection;
    }

    public static final ParameterDescriptorImpl create(CallableDescriptor owner, ParameterDescriptor delegate, int dimension, Annotations annotations, DescriptorName name, TypeRef type, boolean hasDefinedSize, boolean isFixed, boolean isLocked, TypeRef dimensionData, VerticalChainReference verticalChainReference, ValueSupplier<? extends List<? extends VariableDescriptor>> variablesSupplier) {
        CLKey.checkParameter(owner, "");
        CLKey.checkParameter(annotations, "");
        CLKey.checkParameter(name, "");
        CLKey.checkParameter(type, "");
        CLKey.checkParameter(verticalChainReference, "");
        // A null supplier yields the plain class, and any supplier yields WithProvider, so callers
        // get the right type from one entry point.
        return variablesSupplier == null
                ? new ParameterDescriptorImpl(owner, delegate, dimension, annotations, name, type, hasDefinedSize, isFixed, isLocked, dimensionData, verticalChainReference)
                : new WithProvider(owner, delegate, dimension, annotations, name, type, hasDefinedSize, isFixed, isLocked, dimensionData, verticalChainReference, variablesSupplier);
    }

    static {
        new Companion((byte) 0);
    }

    // Variant whose variable list is computed lazily from the given supplier
    public static final class WithProvider extends ParameterDescriptorImpl {
        /**
         * Wraps the supplier given at construction. copy reads the variables through this field's
         * getValue.
         */
        final LazyValue provider;

        public WithProvider(CallableDescriptor owner, ParameterDescriptor delegate, int dimension, Annotations annotations, DescriptorName name, TypeRef type, boolean b, boolean b2, boolean b3, TypeRef dimensionData, VerticalChainReference verticalChainReference, ValueSupplier<? extends List<? extends VariableDescriptor>> variablesSupplier) {
            CLKey.checkParameter(owner, "");
            CLKey.checkParameter(annotations, "");
            CLKey.checkParameter(name, "");
            CLKey.checkParameter(type, "");
            CLKey.checkParameter(verticalChainReference, "");
            CLKey.checkParameter(variablesSupplier, "");
            super(owner, delegate, dimension, annotations, name, type, b, b2, b3, dimensionData, verticalChainReference);
            CLKey.checkParameter(variablesSupplier, "");
            this.provider = (LazyValue)new KeyParserDataType<>(variablesSupplier, null, 2, null);
        }

        @Override
        public final ParameterDescriptor copy(CallableDescriptor owner, DescriptorName name, int dimension) {
            CLKey.checkParameter(owner, "");
            CLKey.checkParameter(name, "");
            Annotations annotations = this.getAnnotations();
            CLKey.checkResult(annotations, "");
            TypeRef type = this.getType();
            CLKey.checkResult(type, "");
            boolean definesSize = this.definesSize();
            boolean fixed = this.isFixed();
            boolean locked = this.isLocked();
            TypeRef dimensionData = this.getDimensionData();
            VerticalChainReference source = VerticalChainReference.NONE;
            CLKey.checkResult(source, "");
            // The copy's supplier asks this instance's provider for its value, so the copy's
            // variable list comes from the original's provider.
            ValueSupplier variablesSupplier = (ValueSupplier)new ValueSupplier() {
                @Override
                public final Object invoke() {
                    return WithProvider.this.provider.getValue();
                }
            };
            // A null delegate makes the copy its own original, as in the base copy.
            return new WithProvider(owner, null, dimension, annotations, name, type, definesSize, fixed, locked, dimensionData, source, variablesSupplier);
        }
    }

    /**
     * Holder with a private no-arg constructor. The public byte constructor only delegates to it,
     * and the static block creates one instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
