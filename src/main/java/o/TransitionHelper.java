/*
 * Approximates types that contain captured type constructors by a pair of ordinary types, a lower
 * bound and an upper bound. getProjection works through a type recursively: a flexible type is
 * split into its two bounds, and a captured constructor becomes its projected type paired with
 * Nothing or nullable Any. Each other type argument is turned into an in/out bound pair by
 * rotationFor, split again by splitRotation, and rebuilt into a type by buildProjection through
 * createKeys. resolve keeps one of those bounds for a single projection, or falls back to
 * substitution.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TransitionHelper {
    // Turns the in/out bounds of an argument back into a single projection.
    private static final Projection createKeys(ArgumentBounds bounds) {
        SubtypeChecker.DEFAULT.isSubtype(bounds.inType, bounds.outType);
        // The argument becomes an invariant projection of inType when both bounds are equal or the
        // parameter is declared in. Otherwise, a Nothing lower bound gives an out projection of
        // outType; failing that, a nullable Any upper bound gives an in projection of inType;
        // anything else gives an out projection of outType. A use-site variance equal to the
        // declared one is dropped to invariant. For example, bounds (Nothing, String) on a
        // parameter declared out give plain String.
        BasicProjection projection = !Checks.areEqual(bounds.inType, bounds.outType) && bounds.parameter.getVariance() != ProjectionVariance.IN_VARIANCE ? BuiltInTypes.isNothing(bounds.inType) && bounds.parameter.getVariance() != ProjectionVariance.IN_VARIANCE ? new BasicProjection(ProjectionVariance.OUT_VARIANCE == bounds.parameter.getVariance() ? ProjectionVariance.INVARIANT : ProjectionVariance.OUT_VARIANCE, bounds.outType) : BuiltInTypes.isNullableAny(bounds.outType) ? new BasicProjection(ProjectionVariance.IN_VARIANCE == bounds.parameter.getVariance() ? ProjectionVariance.INVARIANT : ProjectionVariance.IN_VARIANCE, bounds.inType) : new BasicProjection(ProjectionVariance.OUT_VARIANCE == bounds.parameter.getVariance() ? ProjectionVariance.INVARIANT : ProjectionVariance.OUT_VARIANCE, bounds.outType) : new BasicProjection(bounds.inType);
        return projection;
    }

    /**
     * Turns one argument into an in/out bound pair, chosen by the variance that
     * Substitutor.combine gives for the declared parameter and the projection. Invariant puts the
     * projected type at both ends, in pairs it with nullable Any above, and out pairs it with
     * Nothing below.
     */
    private static final ArgumentBounds rotationFor(Projection projection, TypeParam parameter) {
        ArgumentBounds bounds;
        switch (Substitutor.combine(parameter.getVariance(), projection)) {
            case INVARIANT:
                TypeRef type = projection.getType();
                Checks.checkValueNotNull(type, "");
                TypeRef type2 = projection.getType();
                Checks.checkValueNotNull(type2, "");
                bounds = new ArgumentBounds(parameter, type, type2);
                break;
            case IN_VARIANCE:
                TypeRef type3 = projection.getType();
                Checks.checkValueNotNull(type3, "");
                SimpleTypeRef nullableAny = BuiltInsLookup.of((Descriptor) parameter).getNullableAnyType();
                Checks.checkValueNotNull(nullableAny, "");
                bounds = new ArgumentBounds(parameter, type3, (TypeRef) nullableAny);
                break;
            case OUT_VARIANCE:
                SimpleTypeRef nothing = BuiltInsLookup.of((Descriptor) parameter).getClassByName("Nothing").getDefaultType();
                if (nothing == null) {
                    BuiltInTypes.reportNull(47);
                }
                Checks.checkValueNotNull(nothing, "");
                TypeRef nothingType = (TypeRef) nothing;
                TypeRef type4 = projection.getType();
                Checks.checkValueNotNull(type4, "");
                bounds = new ArgumentBounds(parameter, nothingType, type4);
                break;
            default:
                throw new UnmatchedBranchException();
        }
        return bounds;
    }

    /**
     * A null projection returns null. Star projections and types with no captured constructor are
     * returned unchanged. Out projections take the upper bound, and useLowerBound takes the lower
     * one. Anything else has its captured constructors substituted through CapturedTypeProjectionSubstitution.
     */
    public static final Projection resolve(Projection projection, boolean useLowerBound) {
        if (projection == null) {
            return null;
        }
        if (projection.isStar()) {
            return projection;
        }
        TypeRef type = projection.getType();
        Checks.checkValueNotNull(type, "");
        if (!TypeUtil.contains(type, ProjectionPredicate.INSTANCE)) {
            return projection;
        }
        ProjectionVariance kind = projection.getKind();
        Checks.checkValueNotNull(kind, "");
        if (kind == ProjectionVariance.OUT_VARIANCE) {
            // getProjection is computed for the whole type and only one of its bounds is kept,
            // while the projection's kind is reused unchanged.
            return new BasicProjection(kind, (TypeRef) getProjection(type).upper);
        }
        if (useLowerBound) {
            return new BasicProjection(kind, (TypeRef) getProjection(type).lower);
        }
        Substitutor substitutor = Substitutor.create(new CapturedTypeProjectionSubstitution());
        Checks.checkValueNotNull(substitutor, "");
        return substitutor.substitute(projection);
    }

    public static final Bounds<TypeRef> getProjection(TypeRef type) {
        Checks.checkParameterNotNull(type, "");
        Checks.checkParameterNotNull(type, "");
        // A flexible type is approximated bound by bound. The lower result is a flexible type
        // built from the lower approximations of both its bounds, and the upper result from their
        // upper approximations; each inherits enhancements from the original type.
        if (type.unwrap() instanceof FlexibleTypeRef) {
            Bounds<TypeRef> projection = getProjection((TypeRef) FlexibleTypes.lowerBound(type));
            Bounds<TypeRef> projection2 = getProjection((TypeRef) FlexibleTypes.upperBound(type));
            TypeFactory factory = TypeFactory.INSTANCE;
            ResolvedType lower = Enhancements.inherit(TypeFactory.flexibleType(FlexibleTypes.lowerBound((TypeRef) projection.lower), FlexibleTypes.upperBound((TypeRef) projection2.lower)), type);
            TypeFactory factory2 = TypeFactory.INSTANCE;
            return new Bounds<>(lower, Enhancements.inherit(TypeFactory.flexibleType(FlexibleTypes.lowerBound((TypeRef) projection.upper), FlexibleTypes.upperBound((TypeRef) projection2.upper)), type));
        }
        TypeConstructorRef constructor = type.getConstructor();
        Checks.checkParameterNotNull(type, "");
        if (type.getConstructor() instanceof CapturedConstructor) {
            Projection captured = ((CapturedConstructor) constructor).getProjection();
            TypeRef capturedType = captured.getType();
            Checks.checkValueNotNull(capturedType, "");
            // The projected type takes on the captured type's nullable mark, so a nullable
            // captured type approximates to nullable bounds.
            TypeRef nullableType = TypeUtil.makeNullableIfNeeded(capturedType, type.isMarkedNullable());
            Checks.checkValueNotNull(nullableType, "");
            ProjectionVariance kind = captured.getKind();
            switch (kind) {
                case IN_VARIANCE: {
                    Checks.checkParameterNotNull(type, "");
                    BuiltInTypes builtIns = type.getConstructor().getBuiltIns();
                    Checks.checkValueNotNull(builtIns, "");
                    SimpleTypeRef nullableAny = builtIns.getNullableAnyType();
                    Checks.checkValueNotNull(nullableAny, "");
                    // A captured in T lies between T and nullable Any.
                    return new Bounds<>(nullableType, (TypeRef) nullableAny);
                }
                case OUT_VARIANCE: {
                    Checks.checkParameterNotNull(type, "");
                    BuiltInTypes builtIns2 = type.getConstructor().getBuiltIns();
                    Checks.checkValueNotNull(builtIns2, "");
                    SimpleTypeRef nothing = builtIns2.getClassByName("Nothing").getDefaultType();
                    if (nothing == null) {
                        BuiltInTypes.reportNull(47);
                    }
                    Checks.checkValueNotNull(nothing, "");
                    TypeRef nullableNothing = TypeUtil.makeNullableIfNeeded((TypeRef) nothing, type.isMarkedNullable());
                    Checks.checkValueNotNull(nullableNothing, "");
                    // A captured out T lies between Nothing, made nullable to match the mark, and
                    // T.
                    return new Bounds<>(nullableNothing, nullableType);
                }
                default:
                    // Invariant and star projections are not expected to be captured, and reaching
                    // this branch raises an AssertionError.
                    throw new AssertionError(Checks.concat("Only nontrivial projections should have been captured, not: ", captured));
            }
        }
        // A type without arguments, or whose argument count differs from its constructor's
        // parameter count, is returned as both of its own bounds, since zipping the two lists
        // would pair the wrong items.
        if (type.getArguments().isEmpty() || type.getArguments().size() != constructor.getParameters().size()) {
            return new Bounds<>(type, type);
        }
        ArrayList lowerArguments = new ArrayList();
        ArrayList upperArguments = new ArrayList();
        List<TypeParam> parameters = constructor.getParameters();
        Checks.checkValueNotNull(parameters, "");
        // Arguments are paired with their declared parameters by position.
        for (Object item : CollectionsKt.zip((Iterable) type.getArguments(), (Iterable) parameters)) {
            ValuePair pair = (ValuePair) item;
            Projection argument = (Projection) pair.first;
            TypeParam parameter = (TypeParam) pair.second;
            Checks.checkValueNotNull(parameter, "");
            ArgumentBounds bounds = rotationFor(argument, parameter);
            // A star argument keeps the bounds from rotationFor in both lists and is not
            // approximated further.
            if (argument.isStar()) {
                lowerArguments.add(bounds);
                upperArguments.add(bounds);
            } else {
                Bounds<ArgumentBounds> split = splitRotation(bounds);
                lowerArguments.add(split.lower);
                upperArguments.add(split.upper);
            }
        }
        Iterable iterable = lowerArguments;
        // The lower approximation holds only if every lower argument still has inType as a subtype
        // of outType. An empty list counts as consistent.
        boolean inconsistent = !((Collection) iterable).isEmpty();
        if (inconsistent) {
            Iterator iterator = iterable.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    inconsistent = false;
                    break;
                }
                ArgumentBounds bounds = (ArgumentBounds) iterator.next();
                if (!SubtypeChecker.DEFAULT.isSubtype(bounds.inType, bounds.outType)) {
                    inconsistent = true;
                    break;
                }
            }
        }
        // When some argument's range is empty, no type fits below, so the lower bound falls back
        // to Nothing while the upper bound is still rebuilt from upperArguments.
        if (inconsistent) {
            Checks.checkParameterNotNull(type, "");
            BuiltInTypes builtIns3 = type.getConstructor().getBuiltIns();
            Checks.checkValueNotNull(builtIns3, "");
            SimpleTypeRef nothing2 = builtIns3.getClassByName("Nothing").getDefaultType();
            if (nothing2 == null) {
                BuiltInTypes.reportNull(47);
            }
            Checks.checkValueNotNull(nothing2, "");
            TypeRef lowerType = (TypeRef) nothing2;
            return new Bounds<>(lowerType, buildProjection(type, upperArguments));
        }
        TypeRef lowerType2 = buildProjection(type, lowerArguments);
        return new Bounds<>(lowerType2, buildProjection(type, upperArguments));
    }

    private static final TypeRef buildProjection(TypeRef type, List<ArgumentBounds> list) {
        type.getArguments().size();
        list.size();
        Iterable<ArgumentBounds> iterable = list;
        ArrayList projections = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ArgumentBounds bounds : iterable) {
            // Each bound pair becomes one projection, in the same order as the type's arguments,
            // ready for TypeReplacements.replace.
            projections.add(createKeys(bounds));
        }
        return TypeReplacements.replace(type, (List) projections, null, null, 6);
    }

    /**
     * Take the in type approximated as (L1, U1) and the out type as (L2, U2). The lower argument
     * then gets the narrowest range (U1, L2), and the upper argument the widest range (L1, U2).
     */
    private static final Bounds<ArgumentBounds> splitRotation(ArgumentBounds bounds) {
        Bounds<TypeRef> projection = getProjection(bounds.inType);
        TypeRef inLower = (TypeRef) projection.lower;
        TypeRef inUpper = (TypeRef) projection.upper;
        Bounds<TypeRef> projection2 = getProjection(bounds.outType);
        return new Bounds<>(new ArgumentBounds(bounds.parameter, inUpper, (TypeRef) projection2.lower), new ArgumentBounds(bounds.parameter, inLower, (TypeRef) projection2.upper));
    }
}
