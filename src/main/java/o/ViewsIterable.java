/*
 * Iterates, read-only, over the child nodes of one ViewNode, fetching childNodes() again on every
 * step.
 */
package o;

import java.util.Iterator;

public final class ViewsIterable implements Iterable<ViewNode>, kotlin.jvm.internal.markers.KMappedMarker
{
    final ViewNode views;
    
    public ViewsIterable(final ViewNode views) {
        this.views = views;
    }
    
    @Override
    public final Iterator<ViewNode> iterator() {
        class ViewsIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker
        {
            private ViewsIterable iterable;
            private int remaining;
            
            ViewsIterator(final ViewsIterable iterable) {
                this.iterable = iterable;
                // The child count is captured once, here; later changes to the child list do not
                // change how many items are returned.
                this.remaining = iterable.views.childNodes().size();
            }
            
            @Override
            public final boolean hasNext() {
                return this.remaining > 0;
            }
            
            @Override
            public final Object next() {
                // The index is the current size minus the count still left; with 3 children it
                // gives 0, then 1, then 2.
                final int n = this.iterable.views.childNodes().size() - this.remaining;
                --this.remaining;
                return this.iterable.views.childNodes().get(n);
            }
            
            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new ViewsIterator(this);
    }
}
