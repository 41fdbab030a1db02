package o;

/**
 * Matches only the exact ordered pair given at construction. The swapped pair, or any other pair,
 * gives false.
 */
final class PairPredicate extends LambdaBase implements PairFunction
{
    private CallableDeclaration expectedFirst;
    private CallableDeclaration expectedSecond;
    
    PairPredicate(final CallableDeclaration expectedFirst, final CallableDeclaration expectedSecond) {
        super(2);
        this.expectedFirst = expectedFirst;
        this.expectedSecond = expectedSecond;
    }
    
    @Override
    public final Object invoke(final Object firstArg, final Object secondArg) {
        final Declaration first = (Declaration)firstArg;
        final Declaration second = (Declaration)secondArg;
        return Checks.equal(first, this.expectedFirst) && Checks.equal(second, this.expectedSecond);
    }
}
