/*
 * Base MemberScope that forwards every query to the scope returned by getDelegate, checking first
 * that the name, location and filter arguments are not null. Subclasses supply the delegate, and
 * can override the three non-final contributed-member queries to filter or extend the results.
 * unwrap follows chains of adapters down to the innermost real scope.
 */
package app;

import java.util.Collection;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public abstract class ScopeAdapter implements MemberScope {
  @Override
  public final void recordLookup(Name name, LookupLocation location) {
    // Intrinsics.checkNotNullParameter throws NullPointerException for a null argument before the
    // delegate is reached.
    Intrinsics.checkNotNullParameter(name, "");
    Intrinsics.checkNotNullParameter(location, "");
    getDelegate().recordLookup(name, location);
  }
  
  @Override
  public final Set<Name> getFunctionNames() {
    return getDelegate().getFunctionNames();
  }
  
  public final MemberScope unwrap() {
    // Recurses through nested adapters. For example, if adapter A delegates to adapter B and B
    // delegates to plain scope S, A.unwrap() returns S. getDelegate is called more than once here,
    // so it should keep returning the same scope.
    return (getDelegate() instanceof ScopeAdapter) ? ((ScopeAdapter)getDelegate()).unwrap() : getDelegate();
  }
  
  @Override
  public final Set<Name> getVariableNames() {
    return getDelegate().getVariableNames();
  }
  
  @Override
  public Collection<SimpleFunctionDescriptor> getContributedFunctions(Name name, LookupLocation location) {
    Intrinsics.checkNotNullParameter(name, "");
    Intrinsics.checkNotNullParameter(location, "");
    // Overridable so a subclass can filter the delegate's functions. The cast is unchecked.
    return (Collection<SimpleFunctionDescriptor>)getDelegate().getContributedFunctions(name, location);
  }
  
  @Override
  public final ClassifierDescriptor getContributedClassifier(Name name, LookupLocation location) {
    Intrinsics.checkNotNullParameter(name, "");
    Intrinsics.checkNotNullParameter(location, "");
    return getDelegate().getContributedClassifier(name, location);
  }
  
  @Override
  public Collection<PropertyDescriptor> getContributedVariables(Name name, LookupLocation location) {
    Intrinsics.checkNotNullParameter(name, "");
    Intrinsics.checkNotNullParameter(location, "");
    return (Collection<PropertyDescriptor>)getDelegate().getContributedVariables(name, location);
  }
  
  @Override
  public final Set<Name> getClassifierNames() {
    return getDelegate().getClassifierNames();
  }
  
  /**
   * Supplies the scope that every forwarding method consults; it is called again on each query.
   */
  protected abstract MemberScope getDelegate();
  
  @Override
  public Collection<DeclarationDescriptor> getContributedDescriptors(DescriptorKindFilter kindFilter, Function1<? super Name, Boolean> nameFilter) {
    Intrinsics.checkNotNullParameter(kindFilter, "");
    Intrinsics.checkNotNullParameter(nameFilter, "");
    return getDelegate().getContributedDescriptors(kindFilter, nameFilter);
  }
}
