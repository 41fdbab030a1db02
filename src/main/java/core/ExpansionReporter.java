/*
 * Declares callbacks for three problems found while expanding a type alias: a repeated annotation,
 * an alias that leads back to itself, and a projection whose variance conflicts. NoOp ignores
 * every report apart from checking its parameters, for callers that need no diagnostics.
 */
package core;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import o.Checks;

public interface ExpansionReporter {

    void repeatedAnnotation(AnnotationDescriptor annotation);

    void recursiveTypeAlias(TypeAliasDescriptor typeConstructor);

    void conflictingProjection(TypeAliasDescriptor typeConstructor, KotlinType simpleType);

    public static final class NoOp implements ExpansionReporter {
        /**
         * Shared instance; the private constructor keeps it the only one.
         */
        public static final ExpansionReporter.NoOp INSTANCE = new ExpansionReporter.NoOp();

        private NoOp() {
        }

        @Override // core.ExpansionReporter
        public final void repeatedAnnotation(AnnotationDescriptor typeParameterDescriptor) {

            Checks.paramNotNull(typeParameterDescriptor, "");
        }

        @Override // core.ExpansionReporter
        public final void recursiveTypeAlias(TypeAliasDescriptor typeConstructor) {

            Checks.paramNotNull(typeConstructor, "");
        }

        @Override // core.ExpansionReporter
        public final void conflictingProjection(TypeAliasDescriptor typeConstructor, KotlinType simpleType) {

            Checks.paramNotNull(typeConstructor, "");
            Checks.paramNotNull(simpleType, "");
        }
    }
}
