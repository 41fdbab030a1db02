package o;

import java.util.List;

/**
 * Combines the element and container roles and returns children as a List.
 */
public interface Hierarchy extends HierarchyElement, HierarchyContainer
{
    List<ChildNode> getChildren();
}
