/*
 * Defines a hook that turns an item collection into another, given an item source and two
 * callbacks. The Default singleton checks that every argument is non-null and then hands back the
 * input collection as is.
 */
package app;

import java.util.Collection;

import core.Func1;
import core.Item;
import core.ItemSource;
import kotlin.Unit;
import o.NullChecks;

public interface CollectionTransformer {
    Collection<Item> transform(ItemSource frames, Collection<? extends Item> collection, Func1<? super ItemSource, ? extends Iterable<? extends Item>> cc, Func1<? super Item, Unit> cc2);

    /* Returns the given collection unchanged. */
    public static final class Default implements CollectionTransformer {
        /**
         * Shared singleton; the private constructor keeps it the only instance.
         */
        public static final Default INSTANCE = new Default();

        private Default() {
        }

        @Override // app.CollectionTransformer
        public final Collection<Item> transform(ItemSource frames, Collection<? extends Item> collection, Func1<? super ItemSource, ? extends Iterable<? extends Item>> cc, Func1<? super Item, Unit> cc2) {
            // All four arguments are checked, even the two callbacks that Default never calls.
            NullChecks.requireParameter(frames, "");
            NullChecks.requireParameter(collection, "");
            NullChecks.requireParameter(cc, "");
            NullChecks.requireParameter(cc2, "");
            // The cast is unchecked and returns the same object, so later changes to it show
            // through.
            return (Collection<Item>) collection;
        }
    }
}
