/*
 * Exposes one shared, stateless TypeContext in which almost every method forwards to a static
 * default in TypeContext.Defaults, passing this instance as the context together with the caller's
 * markers. Seven queries instead forward to defaults in BaseTypeContext.Defaults or
 * BackendTypeContext.Defaults, reaching those interfaces by casting this. Only intersectTypes and
 * areEqualConstructors carry their own logic. intersectTypes hands the list to
 * TypeIntersection.intersect. areEqualConstructors requires both constructors to be
 * ConcreteConstructor before it compares them. Many methods declare throws Throwable, so callers
 * going through the interface must catch or redeclare whatever the defaults raise.
 */
package common;

import java.util.Collection;
import java.util.List;

public final class ClassicTypeContext implements TypeContext {
    /**
     * The single instance. The constructor is private and the class has no fields, so this one
     * object can be shared by every caller and thread.
     */
    public static final ClassicTypeContext INSTANCE = new ClassicTypeContext();

    private ClassicTypeContext() {
    }

    @Override // common.TypeContext
    public final TypeMarker makeNotNull(TypeMarker type) {
        return TypeContext.Defaults.makeNotNull(this, type);
    }

    @Override // common.TypeContext
    public final boolean isDenotable(ConstructorMarker constructor) {
        return TypeContext.Defaults.isDenotable(this, constructor);
    }

    @Override // common.TypeContext
    public final boolean isMarkedNullable(SimpleMarker simpleType) {
        return TypeContext.Defaults.isMarkedNullable(this, simpleType);
    }

    @Override // common.TypeContext
    public final int parameterCount(ConstructorMarker constructor) throws Throwable {
        // Declares throws Throwable. Whatever the default raises propagates straight through this
        // forward, so callers must handle it or redeclare it.
        return TypeContext.Defaults.parameterCount(this, constructor);
    }

    @Override // common.TypeContext
    public final SimpleMarker lowerBoundIfFlexible(TypeMarker type) {
        return TypeContext.Defaults.lowerBoundIfFlexible(this, type);
    }

    @Override // common.TypeContext
    public final boolean isErrorType(TypeMarker type) {
        return TypeContext.Defaults.isErrorType(this, type);
    }

    @Override // common.TypeContext
    public final boolean isIntersection(ConstructorMarker constructor) throws Throwable {
        return TypeContext.Defaults.isIntersection(this, constructor);
    }

    @Override // common.TypeContext
    public final boolean isNullableType(TypeMarker type) throws Throwable {
        return TypeContext.Defaults.isNullableType(this, type);
    }

    @Override // common.TypeContext
    public final boolean isClassConstructor(ConstructorMarker constructor) throws Throwable {
        return TypeContext.Defaults.isClassConstructor(this, constructor);
    }

    @Override // common.TypeContext
    public final ArgumentMarker asTypeArgument(TypeMarker type) throws Throwable {
        return TypeContext.Defaults.asTypeArgument(this, type);
    }

    @Override // common.TypeContext
    public final boolean isIntegerLiteral(ConstructorMarker constructor) throws Throwable {
        return TypeContext.Defaults.isIntegerLiteral(this, constructor);
    }

    @Override // common.TypeContext
    public final TypeMarker makeNullable(TypeMarker type) throws Throwable {
        // No dedicated default exists for this query. It reuses changeNullability with true as the
        // third argument, while makeNotNull goes to its own default.
        return TypeContext.Defaults.changeNullability(this, type, true);
    }

    @Override // common.TypeContext
    public final CapturedMarker asCapturedType(SimpleMarker simpleType) throws Throwable {
        return TypeContext.Defaults.asCapturedType(this, simpleType);
    }

    @Override // common.TypeContext
    public final UnsafeQualifiedName getClassName(ConstructorMarker constructor) {
        return TypeContext.Defaults.getClassName(this, constructor);
    }

    @Override // common.TypeContext
    public final TypeMarker createFlexibleType(SimpleMarker lowerBound, SimpleMarker upperBound) throws Throwable {
        return TypeContext.Defaults.createFlexibleType(this, lowerBound, upperBound);
    }

    @Override // common.TypeContext
    public final TypeMarker getUpperBound(ParameterMarker parameter) {
        return TypeContext.Defaults.getUpperBound(this, parameter);
    }

    @Override // common.TypeContext
    public final SimpleMarker lowerBound(FlexibleMarker flexibleType) {
        return TypeContext.Defaults.lowerBound(this, flexibleType);
    }

    @Override // common.TypeContext
    public final boolean hasAnnotation(TypeMarker type, QualifiedName name) {
        return TypeContext.Defaults.hasAnnotation(this, type, name);
    }

    @Override // common.TypeContext
    public final boolean isStarProjection(ArgumentMarker argument) {
        return TypeContext.Defaults.isStarProjection(this, argument);
    }

    @Override // common.TypeContext
    public final NotNullMarker asNotNullType(SimpleMarker simpleType) {
        return TypeContext.Defaults.asNotNullType(this, simpleType);
    }

    @Override // common.TypeContext
    public final SimpleMarker upperBound(FlexibleMarker flexibleType) {
        return TypeContext.Defaults.upperBound(this, flexibleType);
    }

    @Override // common.TypeContext
    public final SimpleMarker original(NotNullMarker notNullType) throws Throwable {
        return TypeContext.Defaults.original(this, notNullType);
    }

    @Override // common.TypeContext
    public final ParameterMarker getParameter(ConstructorMarker constructor, int i) throws Throwable {
        // The index i is passed through as is. No bounds check happens here, so any range rule on
        // i belongs to the default.
        return TypeContext.Defaults.getParameter(this, constructor, i);
    }

    @Override // common.TypeContext
    public final PrimitiveKind getPrimitiveKind(ConstructorMarker constructor) {
        return TypeContext.Defaults.getPrimitiveKind(this, constructor);
    }

    @Override // common.TypeContext
    public final DynamicMarker asDynamicType(FlexibleMarker flexibleType) {
        return TypeContext.Defaults.asDynamicType(this, flexibleType);
    }

    @Override // common.TypeContext
    public final ArgumentListMarker asArgumentList(SimpleMarker simpleType) throws Throwable {
        return TypeContext.Defaults.asArgumentList(this, simpleType);
    }

    @Override // common.TypeContext
    public final ConstructorMarker typeConstructor(TypeMarker type) {
        // The cast chain presents this object as a BaseTypeContext so that the default from that
        // interface can be reused. It relies on this object being an instance of each named type;
        // otherwise the call ends in ClassCastException.
        return BaseTypeContext.Defaults.typeConstructor((BaseTypeContext) (InferenceTypeContext) (TypeContext) this,
                type);
    }

    @Override // common.TypeContext
    public final ArgumentMarker getArgumentAt(ArgumentListMarker arguments, int i) throws Throwable {
        return BaseTypeContext.Defaults.getArgumentAt((BaseTypeContext) (InferenceTypeContext) (TypeContext) this,
                arguments, i);
    }

    @Override // common.TypeContext
    public final ParameterMarker getTypeParameterClassifier(ConstructorMarker constructor) {
        return TypeContext.Defaults.getTypeParameterClassifier(this, constructor);
    }

    @Override // common.TypeContext
    public final Variance argumentVariance(ArgumentMarker argument) {
        return TypeContext.Defaults.argumentVariance(this, argument);
    }

    @Override // common.TypeContext
    public final boolean isProjectionNotNull(CapturedMarker capturedType) throws Throwable {
        return TypeContext.Defaults.isProjectionNotNull(this, capturedType);
    }

    @Override // common.TypeContext
    public final Collection<TypeMarker> possibleIntegerTypes(SimpleMarker simpleType) throws Throwable {
        return TypeContext.Defaults.possibleIntegerTypes(this, simpleType);
    }

    @Override // common.TypeContext
    public final FlexibleMarker asFlexibleType(TypeMarker type) {
        return TypeContext.Defaults.asFlexibleType(this, type);
    }

    @Override // common.TypeContext
    public final boolean isFinalClass(ConstructorMarker constructor) throws Throwable {
        return TypeContext.Defaults.isFinalClass(this, constructor);
    }

    @Override // common.TypeContext
    public final TypeMarker approximateType(TypeMarker type) {
        // This is the only query routed to BackendTypeContext.Defaults, and it relies on this
        // object also being a BackendTypeContext for the cast to succeed.
        return BackendTypeContext.Defaults.approximateType((BackendTypeContext) (TypeContext) this, type);
    }

    @Override // common.TypeContext
    public final boolean isAnyConstructor(ConstructorMarker constructor) {
        return TypeContext.Defaults.isAnyConstructor(this, constructor);
    }

    @Override // common.TypeContext
    public final SimpleMarker upperBoundIfFlexible(TypeMarker type) {
        // Uses the same BaseTypeContext cast chain as typeConstructor, with the same reliance on
        // this object implementing every interface in the chain.
        return BaseTypeContext.Defaults.upperBoundIfFlexible((BaseTypeContext) (InferenceTypeContext) (TypeContext) this,
                type);
    }

    @Override // common.TypeContext
    public final boolean isNothingConstructor(ConstructorMarker constructor) throws Throwable {
        return TypeContext.Defaults.isNothingConstructor(this, constructor);
    }

    @Override // common.TypeContext
    public final boolean isStubType(SimpleMarker simpleType) throws Throwable {
        return TypeContext.Defaults.isStubType(this, simpleType);
    }

    @Override // common.TypeContext
    public final TypeMarker lowerType(CapturedMarker capturedType) throws Throwable {
        return TypeContext.Defaults.lowerType(this, capturedType);
    }

    @Override // common.TypeContext
    public final TypeMarker argumentType(ArgumentMarker argument) {
        return TypeContext.Defaults.argumentType(this, argument);
    }

    @Override // common.TypeContext
    public final ArgumentMarker getArgument(TypeMarker type, int i) {
        return TypeContext.Defaults.getArgument(this, type, i);
    }

    @Override // common.TypeContext
    public final SimpleMarker asSimpleType(TypeMarker type) {
        return BaseTypeContext.Defaults.asSimpleType((BaseTypeContext) (InferenceTypeContext) (TypeContext) this,
                type);
    }

    @Override // common.TypeContext
    public final SimpleMarker withNullability(SimpleMarker simpleType, boolean z) {
        // The boolean z is forwarded unchanged. This differs from makeNullable, which fixes the
        // flag to true and goes through changeNullability instead.
        return TypeContext.Defaults.withNullability(this, simpleType, z);
    }

    @Override // common.TypeContext
    public final Variance parameterVariance(ParameterMarker parameter) throws Throwable {
        return TypeContext.Defaults.parameterVariance(this, parameter);
    }

    @Override // common.TypeContext
    public final PrimitiveKind getPrimitiveArrayKind(ConstructorMarker constructor) {
        return TypeContext.Defaults.getPrimitiveArrayKind(this, constructor);
    }

    @Override // common.TypeContext
    public final boolean identicalArguments(SimpleMarker first, SimpleMarker second) {
        return TypeContext.Defaults.identicalArguments(this, first, second);
    }

    @Override // common.TypeContext
    public final int argumentListSize(ArgumentListMarker arguments) throws Throwable {
        return BaseTypeContext.Defaults.argumentListSize((BaseTypeContext) (InferenceTypeContext) (TypeContext) this,
                arguments);
    }

    @Override // common.TypeContext
    public final TypeMarker intersectTypes(List<? extends TypeMarker> list) throws Throwable {
        // Both the receiver and the list pass through Checks.checkNotNull, each with an empty
        // message, before any intersection work starts.
        Checks.checkNotNull(this, "");
        Checks.checkNotNull(list, "");
        // The cast to raw List drops the element type, so the markers can be handed over whatever
        // element type intersect declares. The result is cast back to TypeMarker, so intersect
        // must return an object implementing it or a ClassCastException follows.
        return (TypeMarker) TypeIntersection.intersect((List) list);
    }

    @Override // common.TypeContext
    public final SimpleMarker captureFromArguments(SimpleMarker simpleType, CaptureMode mode) throws Throwable {
        return TypeContext.Defaults.captureFromArguments(this, simpleType, mode);
    }

    @Override // common.TypeContext
    public final boolean isFlexibleType(TypeMarker type) {
        return BaseTypeContext.Defaults.isFlexibleType((BaseTypeContext) (InferenceTypeContext) (TypeContext) this,
                type);
    }

    @Override // common.TypeContext
    public final boolean isInlineClass(ConstructorMarker constructor) {
        return TypeContext.Defaults.isInlineClass(this, constructor);
    }

    @Override // common.TypeContext
    public final boolean areEqualConstructors(ConstructorMarker first, ConstructorMarker second) {
        // The try covers every step, so the IllegalArgumentExceptions built below and anything
        // Checks raises both leave through sneakyThrow. This lets the method keep a signature
        // without throws Throwable.
        try {
            Checks.checkNotNull(this, "");
            Checks.checkNotNull(first, "");
            Checks.checkNotNull(second, "");
            // Only ConcreteConstructor instances are accepted. Any other marker yields an
            // IllegalArgumentException whose message holds the marker's string form and
            // ClassInfo.describe of its class.
            if (!(first instanceof ConcreteConstructor)) {
                String s = new StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(first).append(", ")
                        .append(ClassInfo.describe(first.getClass())).toString();
                throw (Throwable) new IllegalArgumentException(s.toString());
            }
            // The second argument gets the same check after the first. When both are unsupported,
            // the message names only the first one.
            if (!(second instanceof ConcreteConstructor)) {
                String s = new StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(second).append(", ")
                        .append(ClassInfo.describe(second.getClass())).toString();
                throw (Throwable) new IllegalArgumentException(s.toString());
            }
            // Once both markers are ConcreteConstructor, equality is decided by Checks.areEqual on
            // the two objects.
            return Checks.areEqual(first, second);
        } catch (Throwable thrown) {
            // Rethrows the caught throwable itself, not a wrapper, so callers see the original
            // IllegalArgumentException or other failure.
            throw sneakyThrow(thrown);
        }
    }

    @Override // common.TypeContext
    public final boolean isSingleClassifierType(SimpleMarker simpleType) {
        return TypeContext.Defaults.isSingleClassifierType(this, simpleType);
    }

    @Override // common.TypeContext
    public final Collection<TypeMarker> supertypes(ConstructorMarker constructor) throws Throwable {
        return TypeContext.Defaults.supertypes(this, constructor);
    }

    @Override // common.TypeContext
    public final TypeMarker normalizeType(TypeMarker type) throws Throwable {
        return TypeContext.Defaults.normalizeType(this, type);
    }

    @Override // common.TypeContext
    public final int argumentsCount(TypeMarker type) {
        return TypeContext.Defaults.argumentsCount(this, type);
    }

    @Override // common.TypeContext
    public final ConstructorMarker simpleTypeConstructor(SimpleMarker simpleType) {
        return TypeContext.Defaults.simpleTypeConstructor(this, simpleType);
    }

    @Override // common.TypeContext
    public final boolean isLocalClass(ConstructorMarker constructor) {
        return TypeContext.Defaults.isLocalClass(this, constructor);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast is unchecked and
        // erased, so the original object is thrown unchanged. The RuntimeException return type is
        // never produced; it only lets callers write throw sneakyThrow(...) as the end of a path.
        throw (T) thrown;
    }
}
