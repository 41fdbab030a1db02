package core;

/**
 * Receives the problems found during alias expansion. After any callback the expansion continues,
 * so implementations report and return.
 */
public interface ExpansionReporter {

    void repeatedAnnotation(AnnotationRef annotation);

    void recursiveTypeAlias(TypeAliasRef typeConstructor);

    void conflictingProjection(TypeAliasRef typeConstructor, TypeRef simpleType);

    /**
     * Ignores every report but still rejects null arguments.
     */
    public static final class NoOp implements ExpansionReporter {
        public static final ExpansionReporter.NoOp INSTANCE = new ExpansionReporter.NoOp();

        private NoOp() {
        }

        @Override // core.ExpansionReporter
        public final void repeatedAnnotation(AnnotationRef typeParameterDescriptor) {

            Checks.paramNotNull(typeParameterDescriptor, "");
        }

        @Override // core.ExpansionReporter
        public final void recursiveTypeAlias(TypeAliasRef typeConstructor) {

            Checks.paramNotNull(typeConstructor, "");
        }

        @Override // core.ExpansionReporter
        public final void conflictingProjection(TypeAliasRef typeConstructor, TypeRef simpleType) {

            Checks.paramNotNull(typeConstructor, "");
            Checks.paramNotNull(simpleType, "");
        }
    }
}
