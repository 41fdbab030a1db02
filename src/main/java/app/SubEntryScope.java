/*
 * Kotlin reflection member scope that lists the non-empty package views directly below one package
 * of a module. It contributes descriptors only when the kind filter asks for packages, and it
 * reports no classifier names.
 */
package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindExclude;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScopeImpl;
import o.Checks;

public final class SubEntryScope extends MemberScopeImpl {
  private final ModuleDescriptor parser;
  private final FqName root;

  public SubEntryScope(ModuleDescriptor provider, FqName path) {
    super();
    Checks.checkParameter(provider, "");
    Checks.checkParameter(path, "");
    this.parser = provider;
    this.root = path;
  }

  @Override
  public final Collection<DeclarationDescriptor> getContributedDescriptors(DescriptorKindFilter kindFilter, Function1<? super Name, Boolean> nameFilter) {
    Checks.checkParameter(kindFilter, "");
    Checks.checkParameter(nameFilter, "");
    // When the filter's kind mask leaves out packages, the result is empty and no sub-packages are
    // looked up.
    if ((DescriptorKindFilter.Companion.getPACKAGES_MASK() & kindFilter.getKindMask()) == 0) {
      return CollectionsKt.emptyList();
    }
    // An empty root path yields nothing when top-level entries are excluded
    if (this.root.isRoot() && kindFilter.getExcludes().contains(DescriptorKindExclude.TopLevelPackages.INSTANCE)) {
      return CollectionsKt.emptyList();
    }

    // The module lists the sub-packages of root that pass nameFilter; the loop then checks each
    // short name again.
    Collection<FqName> subPaths = this.parser.getSubPackagesOf(this.root, nameFilter);
    Collection collection = (Collection)(new ArrayList(subPaths.size()));
    for (FqName subPath : subPaths) {
      Name segment = subPath.shortName();
      if (segment == null) {
        NullReports.reportNull(9);
      }
      Checks.checkValue(segment, "");
      if (!nameFilter.invoke(segment).booleanValue())
        continue;
      Collection<DeclarationDescriptor> collection1 = collection;
      Checks.checkParameter(segment, "");
      PackageViewDescriptor entryView = null;
      // Special names are skipped. Otherwise the child path is rebuilt from root and the short
      // name: with root a.b and sub-package a.b.c, the name c gives a.b.c.
      if (!segment.isSpecial()) {
        ModuleDescriptor provider = this.parser;
        FqName parentPath = this.root;
        if (segment == null)
          NullReports.reportNull(8);
        FqName childPath = parentPath.child(segment);
        Checks.checkValue(childPath, "");
        entryView = provider.getPackage(childPath);
        // Packages with no contents are left out of the result.
        if (entryView.isEmpty())
          entryView = null;
      }
      Checks.checkParameter(collection1, "");
      if (entryView != null)
        collection1.add(entryView);
    }
    return collection;
  }

  @Override
  public final Set<Name> getClassifierNames() {
    // Only packages are contributed, so there are never classifier names.
    return SetsKt.<Name>emptySet();
  }
}
