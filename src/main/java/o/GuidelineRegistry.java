/*
 * Singleton holding a fixed set of KotlinClassId values. The static initializer converts six
 * setFinalVertical entries with KotlinClassId.RemoteActionCompatParcelizer.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class GuidelineRegistry {
    private static final Set<KotlinClassId> GRAPHS;
    public static final GuidelineRegistry INSTANCE = new GuidelineRegistry();

    static {
        // Each entry becomes one KotlinClassId, kept in this listed order.
        Iterable listOf = CollectionsKt.listOf(new basicMeasureWidgets[]{setFinalVertical.setInternalConnectionCallback, setFinalVertical.onConnectionFailed, setFinalVertical.onConnected, setFinalVertical.RatingCompat, setFinalVertical.MediaSessionCompatQueueItem, setFinalVertical.read});
        // LinkedHashSet keeps insertion order and drops any duplicate ids, so the set can end up
        // smaller than the list.
        Collection linkedHashSet = new LinkedHashSet();
        Iterator it = listOf.iterator();
        while (it.hasNext()) {
            linkedHashSet.add(KotlinClassId.RemoteActionCompatParcelizer((basicMeasureWidgets) it.next()));
        }
        GRAPHS = (Set) linkedHashSet;
    }

    private GuidelineRegistry() {
    }

    /**
     * Returns the stored set itself, not a copy, so every caller shares one mutable instance.
     */
    public static Set<KotlinClassId> getGraphs() {
        return GRAPHS;
    }
}
