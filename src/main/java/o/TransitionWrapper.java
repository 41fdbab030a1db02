/*
 * Wraps a simple term to mark it as not null: isNullable is false and toString appends !! to the
 * delegate. Annotation and delegate replacements rebuild a wrapper with the same strict flag,
 * while asking for a nullable form drops the wrapper and returns the delegate made nullable.
 * Factory.wrap decides whether a term is wrapped at all.
 */
package o;

public final class TransitionWrapper extends DelegatingTerm implements SubstitutableTerm, NullabilityTerm {
    public static final Factory FACTORY = new Factory();
    public final SimpleTerm delegate;

    private final boolean strict;

    /**
     * True when the delegate's getParameters() result is a VariableMarker or its declaration is a
     * ParameterMarker, the same test wrap uses to pick candidates.
     */
    @Override
    public final boolean isVariable() {
        return delegate.getParameters() instanceof VariableMarker ||
                delegate.getParameters().getDeclaration() instanceof ParameterMarker;
    }

    @Override
    public final Term withAnnotations(AnnotationSet properties) {
        Checks.checkNotNull(properties, "");
        return new TransitionWrapper(delegate.withSimpleAnnotations(properties), strict);
    }

    /**
     * True unwraps to the delegate's nullable form; false keeps this, since the wrapper already
     * reports not nullable.
     */
    @Override
    public final Term withNullability(boolean nullable) {
        return nullable ? delegate.withSimpleNullability(true) : this;
    }

    @Override
    public final DelegatingTerm replaceDelegate(SimpleTerm replacement) {
        Checks.checkNotNull(replacement, "");
        return new TransitionWrapper(replacement, strict);
    }

    @Override
    public final SimpleTerm withSimpleAnnotations(AnnotationSet properties) {
        Checks.checkNotNull(properties, "");
        return (SimpleTerm) new TransitionWrapper(delegate.withSimpleAnnotations(properties), strict);
    }

    private TransitionWrapper(SimpleTerm delegate, boolean strict) {
        this.delegate = delegate;
        this.strict = strict;
    }

    @Override
    protected final SimpleTerm getDelegate() {
        return delegate;
    }

    /**
     * Wraps the unwrapped form of the given term through WrapSupport, carrying this wrapper's
     * strict flag.
     */
    @Override
    public final TermMarker replacementFor(TermMarker access) {
        Checks.checkNotNull(access, "");
        return WrapSupport.wrap(access.unwrap(), strict);
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final SimpleTerm withSimpleNullability(boolean nullable) {
        return nullable ? delegate.withSimpleNullability(nullable) : this;
    }

    public final String toString() {
        return new StringBuilder().append(delegate).append("!!").toString();
    }

    /**
     * Public entry to the private constructor; the byte argument is ignored.
     */
    public TransitionWrapper(SimpleTerm delegate, boolean strict, byte ignored) {
        this(delegate, strict);
    }

    public static final class Factory {
        private Factory() {}

        public Factory(byte ignored) {
            this();
        }

        /**
         * Returns an existing wrapper unchanged, and null for a term that is not a variable,
         * parameter declaration or stub, or that the check rules out as nullable. In strict mode a
         * parameter declaration is wrapped when canBeNull holds; every other candidate is wrapped
         * unless isNeverNull holds.
         */
        public final TransitionWrapper wrap(Term term, boolean strict) {
            Checks.checkNotNull(term, "");

            TransitionWrapper wrapper = null;
            if (term instanceof TransitionWrapper) {
                wrapper = (TransitionWrapper) term;
            } else if (term.getParameters() instanceof VariableMarker ||
                    term.getParameters().getDeclaration() instanceof ParameterMarker ||
                    term instanceof StubMarker) {

                boolean shouldWrap;
                if (strict && term.getParameters().getDeclaration() instanceof ParameterMarker) {
                    shouldWrap = NullabilitySupport.canBeNull((TermMarker) term);
                } else {
                    NullCheckSupport checker = NullCheckSupport.INSTANCE;
                    shouldWrap = !NullCheckSupport.isNeverNull(term);
                }

                if (shouldWrap) {
                    if (term instanceof PairedTerm) {
                        PairedTerm paired = (PairedTerm) term;
                        Checks.areEqual(paired.first.getParameters(), paired.second.getParameters());
                    }
                    wrapper = new TransitionWrapper(TermSupport.toSimple((TermMarker) term), strict, (byte) 0);
                }
            }
            return wrapper;
        }
    }
}
