/*
 * Layout element that, when built, attaches a new AttachedItem made from its element's kind and
 * index to the element's target, unless that target is none.
 */
package o;

final class HorizontalChainWrapper extends LayoutElementBase {
    public HorizontalChainWrapper(LayoutSpec layoutSpec) throws Throwable {
        super(layoutSpec, null);
        Checks.checkNotNull(layoutSpec, "");
        if (!Checks.areEqual(element.target, Targets.none())) {
            AttachedItem item = new AttachedItem(element.kind, element.index);
            element.target.attach((Attachable) item);
        }
    }
}
