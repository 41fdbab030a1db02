package o;

final class DeclarationEquivalence$ConstructorEquality implements TypeComparison.ConstructorEquality
{
    private DeclarationEquivalence equivalence;
    private boolean allowSameSource;
    private CallableDeclaration first;
    private CallableDeclaration second;
    
    DeclarationEquivalence$ConstructorEquality(final DeclarationEquivalence equivalence, final boolean allowSameSource, final CallableDeclaration first, final CallableDeclaration second) {
        this.equivalence = equivalence;
        this.allowSameSource = allowSameSource;
        this.first = first;
        this.second = second;
    }
    
    @Override
    public final boolean areEqual(final TypeHead firstHead, final TypeHead secondHead) {
        Checks.requireParam(firstHead, "");
        Checks.requireParam(secondHead, "");
        boolean equal;
        if (Checks.equal(firstHead, secondHead)) {
            equal = true;
        }
        else {
            final ClassifierDeclaration firstClassifier = firstHead.classifier();
            final ClassifierDeclaration secondClassifier = secondHead.classifier();
            if (firstClassifier instanceof TypeParameter && secondClassifier instanceof TypeParameter) {
                // The predicate accepts only the two callables under comparison as containers.
                // Type parameters of the same index in first and second then match.
                equal = DeclarationEquivalence.typeParametersEquivalent(this.equivalence, (TypeParameter)firstClassifier, (TypeParameter)secondClassifier, this.allowSameSource, (PairFunction<? super Declaration, ? super Declaration, Boolean>)new PairPredicate(this.first, this.second));
            }
            else {
                // Distinct non-parameter classifiers never match here.
                equal = false;
            }
        }
        return equal;
    }
}
