package app;

import java.util.Collection;
import java.util.Set;

/**
 * Forwards every lookup to getDelegate(). Name, location and filter arguments are checked for null
 * before delegating.
 */
public abstract class ScopeAdapter implements Scope {
  @Override
  public final void recordLookup(Identifier name, LookupSite location) {
    NullChecks.checkParameter(name, "");
    NullChecks.checkParameter(location, "");
    getDelegate().recordLookup(name, location);
  }
  
  @Override
  public final Set<Identifier> getNames() {
    return getDelegate().getNames();
  }
  
  public final Scope unwrap() {
    // Recurses through nested adapters and returns the innermost scope that is not a ScopeAdapter.
    return (getDelegate() instanceof ScopeAdapter) ? ((ScopeAdapter)getDelegate()).unwrap() : getDelegate();
  }
  
  @Override
  public final Set<Identifier> getSources() {
    return getDelegate().getSources();
  }
  
  @Override
  public Collection<FunctionSymbol> getFunctions(Identifier name, LookupSite location) {
    NullChecks.checkParameter(name, "");
    NullChecks.checkParameter(location, "");
    return (Collection<FunctionSymbol>)getDelegate().getFunctions(name, location);
  }
  
  @Override
  public final ClassifierSymbol getClassifier(Identifier name, LookupSite location) {
    NullChecks.checkParameter(name, "");
    NullChecks.checkParameter(location, "");
    return getDelegate().getClassifier(name, location);
  }
  
  @Override
  public Collection<VariableSymbol> getVariables(Identifier name, LookupSite location) {
    NullChecks.checkParameter(name, "");
    NullChecks.checkParameter(location, "");
    return (Collection<VariableSymbol>)getDelegate().getVariables(name, location);
  }
  
  @Override
  public final Set<Identifier> getTargets() {
    return getDelegate().getTargets();
  }
  
  /**
   * May be called several times per operation, so it should return the same scope each time.
   */
  protected abstract Scope getDelegate();
  
  @Override
  public Collection<Declaration> getDeclarations(KindFilter kindFilter, UnaryFunction<? super Identifier, Boolean> nameFilter) {
    NullChecks.checkParameter(kindFilter, "");
    NullChecks.checkParameter(nameFilter, "");
    return getDelegate().getDeclarations(kindFilter, nameFilter);
  }
}
