/*
 * Forwards each resolve call to a public delegate that must be assigned first; if the delegate is
 * null, Checks.failUninitialized reports it.
 */
package o;

public final class DelegatingSolver implements SolverStrategy
{
    public SolverDelegate delegate;
    
    @Override
    public final SolverResult resolve(final SolverInput solverInput) {
        Checks.checkParameter(solverInput, "");
        final SolverDelegate delegate = this.delegate;
        if (delegate == null) {
            Checks.failUninitialized("");
            throw null;
        }
        return delegate.resolve(solverInput);
    }
}
