/*
 * Pairs a result with its annotation set in final fields, and bases equality, hashing and the
 * string form on both fields.
 */
package app;

/**
 * Pairs a result with the annotations attached to it. The result may be null.
 */
final class EnhancementResult<T> {
    final T result;
    final AnnotationSet enhancementAnnotations;

    public EnhancementResult(T result, AnnotationSet enhancementAnnotations) {
        this.result = result;
        this.enhancementAnnotations = enhancementAnnotations;
    }

    @Override
    public final String toString() {
        return new StringBuilder("EnhancementResult(result=").append(result)
                .append(", enhancementAnnotations=").append(enhancementAnnotations).append(')').toString();
    }

    @Override
    public final int hashCode() {
        T result = this.result;
        int i = result == null ? 0 : result.hashCode();
        AnnotationSet enhancementAnnotations = this.enhancementAnnotations;
        // Combines the two hashes as 31 * hash(result) + hash(annotations), with null counting as
        // 0; a null result with annotations hashing to 5 gives 5.
        return i * 31 + (enhancementAnnotations != null ? enhancementAnnotations.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Accepts any EnhancementResult regardless of its type argument; areEqual compares the
        // fields null-safely, so two null results count as equal.
        if (!(other instanceof EnhancementResult)) {
            return false;
        }
        EnhancementResult that = (EnhancementResult) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(result, that.result)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(enhancementAnnotations, that.enhancementAnnotations)) {
            return false;
        }
        return true;
    }
}
