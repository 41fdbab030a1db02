package app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Scope that lists the sub-entries directly under one root path as non-empty entry views.
 */
public final class SubEntryScope extends ScopeBase {
  private final EntryProvider parser;
  private final EntryPath root;

  public SubEntryScope(EntryProvider provider, EntryPath path) {
    super();
    Checks.checkParameter(provider, "");
    Checks.checkParameter(path, "");
    this.parser = provider;
    this.root = path;
  }

  @Override
  public final Collection<ScopeEntry> getEntries(KindFilter kindFilter, Func<? super PathSegment, Boolean> nameFilter) {
    Checks.checkParameter(kindFilter, "");
    Checks.checkParameter(nameFilter, "");
    // Nothing is returned unless the kind filter includes the package kind bit.
    if ((KindFilter.packageMask() & kindFilter.kindMask) == 0) {
      return CollectionsKt.emptyList();
    }
    // An empty root path yields nothing when top-level entries are excluded
    if (this.root.parts.segments.isEmpty() && kindFilter.excludes.contains(EntryExclusion.TopLevel.INSTANCE)) {
      return CollectionsKt.emptyList();
    }

    // The provider already receives nameFilter, but each segment is still tested again below
    // before use.
    Collection<EntryPath> subPaths = this.parser.subPaths(this.root, nameFilter);
    Collection collection = (Collection)(new ArrayList(subPaths.size()));
    for (EntryPath subPath : subPaths) {
      PathSegment segment = subPath.parts.last();
      if (segment == null) {
        EntryPath.reportNull(9);
      }
      Checks.checkValue(segment, "");
      if (!((Boolean)nameFilter.invoke(segment)).booleanValue())
        continue;
      Collection<ScopeEntry> collection1 = collection;
      Checks.checkParameter(segment, "");
      EntryView entryView = null;
      // Special segments never produce an entry; only ordinary ones get a view.
      if (!segment.special) {
        EntryProvider provider = this.parser;
        EntryPath parentPath = this.root;
        if (segment == null)
          EntryPath.reportNull(8);
        EntryPath childPath = new EntryPath(parentPath.parts.child(segment), parentPath);
        Checks.checkValue(childPath, "");
        entryView = provider.viewOf(childPath);
        // Views with no content are dropped, so the result holds only non-empty entries.
        if (entryView.isEmpty())
          entryView = null;
      }
      Checks.checkParameter(collection1, "");
      if (entryView != null)
        collection1.add(entryView);
    }
    return (Collection)collection;
  }

  @Override
  public final Set<PathSegment> getTargets() {
    // This scope always reports an empty target set.
    return (Set<PathSegment>)EmptySegmentSet.INSTANCE;
  }
}
