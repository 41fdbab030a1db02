package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TransitionUtils {
    /**
     * Returns the same instance only when the type and the new attributes are both empty;
     * otherwise the unwrapped type gets the new attributes, even if that clears existing ones.
     */
    public static final TypeRef withAttributes(TypeRef type, TypeAttributes attributes) {
        NullChecks.checkParameter(type, "");
        NullChecks.checkParameter(attributes, "");
        if (type.getAttributes().isEmpty() && attributes.isEmpty()) {
            return type;
        }
        return (TypeRef) type.unwrap().replaceAttributes(attributes);
    }

    /**
     * A null parameter never matches the non-null variance, so the variance is then kept as given.
     */
    public static final TypeArgument create(TypeRef type, ProjectionVariance variance, TypeParameter parameter) {
        NullChecks.checkParameter(type, "");
        NullChecks.checkParameter(variance, "");
        // A variance that repeats the parameter's own variance is stored as invariant
        ProjectionVariance effectiveVariance = (parameter == null ? null : parameter.getVariance()) == variance
                ? ProjectionVariance.INVARIANT : variance;
        return (TypeArgument) new TypeArgumentEntry(effectiveVariance, type);
    }

    // Rebuilds the type with one projection per declared parameter, for both ends of a range type.
    public static final TypeRef projectParameters(TypeRef type) {
        NullChecks.checkParameter(type, "");
        ResolvedType unwrapped = type.unwrap();
        ResolvedType result;
        if (unwrapped instanceof RangeType) {
            TypeFactory factory = TypeFactory.INSTANCE;
            RangeType range = (RangeType) unwrapped;
            BasicType lower = range.lower;
            // Heads with no parameters or no declaration are left as they are.
            if (!lower.getHead().getParameters().isEmpty() && lower.getHead().getDeclaration() != null) {
                List<TypeParameter> parameters = lower.getHead().getParameters();
                NullChecks.checkValue(parameters, "");
                // The initial capacity is the parameter count, or 10 when the size is unknown.
                Collection projections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parameters, 10));
                for (TypeParameter parameter : parameters) {
                    projections.add(new ParameterProjection(parameter));
                }
                lower = TypeReplacements.replaceArguments(lower, (List) projections, lower.getAttributes());
            }
            BasicType upper = range.upper;
            if (!upper.getHead().getParameters().isEmpty() && upper.getHead().getDeclaration() != null) {
                List<TypeParameter> parameters = upper.getHead().getParameters();
                NullChecks.checkValue(parameters, "");
                Collection projections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parameters, 10));
                for (TypeParameter parameter : parameters) {
                    projections.add(new ParameterProjection(parameter));
                }
                upper = TypeReplacements.replaceArguments(upper, (List) projections, upper.getAttributes());
            }
            // The range is rebuilt from both ends, whether or not either end was replaced.
            result = TypeFactory.rangeOf(lower, upper);
        } else {
            if (!(unwrapped instanceof BasicType)) {
                // Only range and basic types are handled; any other unwrapped form throws.
                throw new UnhandledBranchException();
            }
            BasicType basic = (BasicType) unwrapped;
            if (!basic.getHead().getParameters().isEmpty() && basic.getHead().getDeclaration() != null) {
                List<TypeParameter> parameters = basic.getHead().getParameters();
                NullChecks.checkValue(parameters, "");
                Collection projections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parameters, 10));
                for (TypeParameter parameter : parameters) {
                    projections.add(new ParameterProjection(parameter));
                }
                basic = TypeReplacements.replaceArguments(basic, (List) projections, basic.getAttributes());
            }
            result = (ResolvedType) basic;
        }
        // The result keeps the unwrapped input as its origin, not the wrapper that was passed in.
        return (TypeRef) TypeOrigins.keepOrigin(result, (TypeRef) unwrapped);
    }

    // Prefers a bound declared by a class that is neither an interface nor an annotation class,
    // otherwise falls back to the first bound.
    public static final TypeRef firstClassBound(TypeParameter parameter) {
        NullChecks.checkParameter(parameter, "");
        List<TypeRef> bounds = parameter.getBounds();
        NullChecks.checkValue(bounds, "");
        bounds.isEmpty();
        List<TypeRef> candidates = parameter.getBounds();
        NullChecks.checkValue(candidates, "");
        TypeRef bound = null;
        // Bounds are checked in declared order, so the earliest matching class bound wins.
        for (TypeRef candidate : candidates) {
            Declaration declaration = candidate.getHead().getDeclaration();
            if (declaration instanceof ClassDeclaration
                    && ((ClassDeclaration) declaration).getKind() != DeclarationKind.INTERFACE
                    && ((ClassDeclaration) declaration).getKind() != DeclarationKind.ANNOTATION_CLASS) {
                bound = candidate;
                break;
            }
        }
        if (bound == null) {
            List<TypeRef> fallback = parameter.getBounds();
            NullChecks.checkValue(fallback, "");
            // An empty bound list throws here, since no bound was found above either.
            Object first = CollectionsKt.first(fallback);
            NullChecks.checkValue(first, "");
            bound = (TypeRef) first;
        }
        return bound;
    }
}
