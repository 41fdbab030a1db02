package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutionKt;
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class KotlinTypeUtils {
    /**
     * Returns the same instance only when the type and the new attributes are both empty;
     * otherwise the unwrapped type gets the new attributes, even if that clears existing ones.
     */
    public static final KotlinType withAttributes(KotlinType type, TypeAttributes attributes) {
        NullChecks.checkParameter(type, "");
        NullChecks.checkParameter(attributes, "");
        if (type.getAttributes().isEmpty() && attributes.isEmpty()) {
            return type;
        }
        return (KotlinType) type.unwrap().replaceAttributes(attributes);
    }

    /**
     * A null parameter never matches the non-null variance, so the variance is then kept as given.
     */
    public static final TypeProjection create(KotlinType type, Variance variance, TypeParameterDescriptor parameter) {
        NullChecks.checkParameter(type, "");
        NullChecks.checkParameter(variance, "");
        // A variance that repeats the parameter's own variance is stored as invariant
        Variance effectiveVariance = (parameter == null ? null : parameter.getVariance()) == variance
                ? Variance.INVARIANT : variance;
        return (TypeProjection) new TypeProjectionImpl(effectiveVariance, type);
    }

    // Rebuilds the type with one projection per declared parameter, for both ends of a range type.
    public static final KotlinType projectParameters(KotlinType type) {
        NullChecks.checkParameter(type, "");
        UnwrappedType unwrapped = type.unwrap();
        UnwrappedType result;
        if (unwrapped instanceof FlexibleType) {
            KotlinTypeFactory factory = KotlinTypeFactory.INSTANCE;
            FlexibleType range = (FlexibleType) unwrapped;
            SimpleType lower = range.getLowerBound();
            // Heads with no parameters or no declaration are left as they are.
            if (!lower.getConstructor().getParameters().isEmpty() && lower.getConstructor().getDeclarationDescriptor() != null) {
                List<TypeParameterDescriptor> parameters = lower.getConstructor().getParameters();
                NullChecks.checkValue(parameters, "");
                // The initial capacity is the parameter count, or 10 when the size is unknown.
                Collection projections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parameters, 10));
                for (TypeParameterDescriptor parameter : parameters) {
                    projections.add(new StarProjectionImpl(parameter));
                }
                lower = TypeSubstitutionKt.replace(lower, (List) projections, lower.getAttributes());
            }
            SimpleType upper = range.getUpperBound();
            if (!upper.getConstructor().getParameters().isEmpty() && upper.getConstructor().getDeclarationDescriptor() != null) {
                List<TypeParameterDescriptor> parameters = upper.getConstructor().getParameters();
                NullChecks.checkValue(parameters, "");
                Collection projections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parameters, 10));
                for (TypeParameterDescriptor parameter : parameters) {
                    projections.add(new StarProjectionImpl(parameter));
                }
                upper = TypeSubstitutionKt.replace(upper, (List) projections, upper.getAttributes());
            }
            // The range is rebuilt from both ends, whether or not either end was replaced.
            result = KotlinTypeFactory.flexibleType(lower, upper);
        } else {
            if (!(unwrapped instanceof SimpleType)) {
                // Only range and basic types are handled; any other unwrapped form throws.
                throw new NoWhenBranchMatchedException();
            }
            SimpleType basic = (SimpleType) unwrapped;
            if (!basic.getConstructor().getParameters().isEmpty() && basic.getConstructor().getDeclarationDescriptor() != null) {
                List<TypeParameterDescriptor> parameters = basic.getConstructor().getParameters();
                NullChecks.checkValue(parameters, "");
                Collection projections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parameters, 10));
                for (TypeParameterDescriptor parameter : parameters) {
                    projections.add(new StarProjectionImpl(parameter));
                }
                basic = TypeSubstitutionKt.replace(basic, (List) projections, basic.getAttributes());
            }
            result = (UnwrappedType) basic;
        }
        // The result keeps the unwrapped input as its origin, not the wrapper that was passed in.
        return (KotlinType) TypeWithEnhancementKt.inheritEnhancement(result, (KotlinType) unwrapped);
    }

    // Prefers a bound declared by a class that is neither an interface nor an annotation class,
    // otherwise falls back to the first bound.
    public static final KotlinType firstClassBound(TypeParameterDescriptor parameter) {
        NullChecks.checkParameter(parameter, "");
        List<KotlinType> bounds = parameter.getUpperBounds();
        NullChecks.checkValue(bounds, "");
        bounds.isEmpty();
        List<KotlinType> candidates = parameter.getUpperBounds();
        NullChecks.checkValue(candidates, "");
        KotlinType bound = null;
        // Bounds are checked in declared order, so the earliest matching class bound wins.
        for (KotlinType candidate : candidates) {
            ClassifierDescriptor declaration = candidate.getConstructor().getDeclarationDescriptor();
            if (declaration instanceof ClassDescriptor
                    && ((ClassDescriptor) declaration).getKind() != ClassKind.INTERFACE
                    && ((ClassDescriptor) declaration).getKind() != ClassKind.ANNOTATION_CLASS) {
                bound = candidate;
                break;
            }
        }
        if (bound == null) {
            List<KotlinType> fallback = parameter.getUpperBounds();
            NullChecks.checkValue(fallback, "");
            // An empty bound list throws here, since no bound was found above either.
            Object first = CollectionsKt.first(fallback);
            NullChecks.checkValue(first, "");
            bound = (KotlinType) first;
        }
        return bound;
    }
}
