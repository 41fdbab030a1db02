package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.types.DynamicType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypesKt;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.IntersectionTypeKt;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;

public final class UnwrappedTypeIntersector {
    /**
     * Intersects a non-empty list of types. An empty list throws IllegalStateException, and a
     * single type is returned unchanged.
     */
    public static final UnwrappedType unify(List<? extends UnwrappedType> list) {
        Checks.checkParameter(list, "");
        Collection collection;
        int size = list.size();
        if (size == 0) {
            throw new IllegalStateException("Expected some types".toString());
        } else if (size != 1) {
            Iterable iterable = (Iterable) list;
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            boolean hasErrorType = false;
            boolean hasFlexibleTypes = false;
            for (UnwrappedType type : (Iterable<UnwrappedType>) iterable) {
                boolean isError;
                // Once an error type has been seen, isError stays true, so hasErrorType never
                // falls back to false.
                if (!hasErrorType) {
                    isError = KotlinTypeKt.isError((KotlinType) type);
                } else {
                    isError = true;
                }
                SimpleType lowerBound = type instanceof SimpleType ? (SimpleType) type : null;
                if (lowerBound == null) {
                    FlexibleType flexible = type instanceof FlexibleType ? (FlexibleType) type : null;
                    if (flexible != null) {
                        KotlinType unwrappable = (KotlinType) type;
                        Checks.checkParameter(unwrappable, "");
                        // A dynamic type is returned as it is.
                        if (unwrappable.unwrap() instanceof DynamicType) {
                            return type;
                        }
                        // A flexible type adds its lower bound here. Its upper bound is gathered
                        // only in the second pass below.
                        lowerBound = flexible.getLowerBound();
                        hasErrorType = isError;
                        hasFlexibleTypes = true;
                    } else {
                        // A type that is neither simple nor flexible throws
                        // NoMatchingCaseException.
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    hasErrorType = isError;
                }
                arrayList.add(lowerBound);
            }
            List lowerBounds = (List) arrayList;
            if (!hasErrorType) {
                if (!hasFlexibleTypes) {
                    // Every input was simple and none was an error, so the result is their plain
                    // intersection.
                    return IntersectionTypeKt.intersectTypes(lowerBounds);
                }
                // Second pass over the same input, in the same order, to build the upper-bound
                // list.
                collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (UnwrappedType type : (Iterable<UnwrappedType>) iterable) {
                    collection.add(FlexibleTypesKt.upperIfFlexible((KotlinType) type));
                }
                List upperBounds = (List) collection;
                // Any flexible input makes the result flexible, spanning the intersected lower
                // bounds to the intersected upper bounds.
                return KotlinTypeFactory.flexibleType((SimpleType) IntersectionTypeKt.intersectTypes(lowerBounds), (SimpleType) IntersectionTypeKt.intersectTypes(upperBounds));
            }
            // A single error input turns the whole result into one error type naming the full
            // list.
            StringBuilder stringBuilder = new StringBuilder("Intersection of error types: ");
            stringBuilder.append(list);
            SimpleType errorType = ErrorUtils.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, list.toString());
            Checks.checkExpression(errorType, "");
            return errorType;
        } else {
            return (UnwrappedType) CollectionsKt.single((List) list);
        }
    }
}
