/*
 * Decodes an object node as one flat sequence in which keys and values alternate, so a map-shaped
 * descriptor can read each key and then its value. decodeElementIndex advances the shared index.
 * elementName and currentElement then use that index: the key comes from index divided by two, and
 * its parity picks key or value.
 */
package o;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

final class AlternatingMapIterator extends ObjectTreeDecoder {
    private final ObjectNode source;
    private final List<String> keys;
    private final int maxIndex;
    private int index;

    public AlternatingMapIterator(Format format, ObjectNode object) {
        super(format, object, null, null, 12, null);
        Checks.checkNotNull(format, "");
        Checks.checkNotNull(object, "");
        this.source = object;
        this.keys = CollectionsKt.toList(object.keySet());
        // Each key takes two positions, one for the key and one for its value, so two keys give
        // maxIndex 4.
        this.maxIndex = this.keys.size() << 1;
        // Starting at -1 makes the first decodeElementIndex call return 0.
        this.index = -1;
    }

    @Override
    public final TreeNode currentObject() {
        return (TreeNode) this.source;
    }

    @Override
    public final ObjectNode value() {
        return this.source;
    }

    @Override
    public final String elementName(Descriptor descriptor, int i) {
        Checks.checkNotNull(descriptor, "");
        // Positions 2k and 2k+1 both name key k; for example, i = 3 maps to keys.get(1).
        return this.keys.get(i / 2);
    }

    @Override
    public final int decodeElementIndex(Descriptor descriptor) {
        Checks.checkNotNull(descriptor, "");
        int i = this.index;
        // With maxIndex 4 this returns 0, 1, 2 and 3, then -1 on every later call; an empty object
        // returns -1 at once.
        if (i < this.maxIndex - 1) {
            this.index = i + 1;
            return this.index;
        }
        return -1;
    }

    // Even positions yield the key itself as a literal, odd positions the mapped value.
    @Override
    protected final TreeNode currentElement(String key) {
        Checks.checkNotNull((Object) key, "");
        Object element;
        // Reads the index set by the latest decodeElementIndex call, so that call must come first.
        if (this.index % 2 == 0) {
            element = key == null ? (PrimitiveNode) NullNode.INSTANCE
                    : (PrimitiveNode) new LiteralNode(key, true);
        } else {
            Map map = (Map) this.source;
            Checks.checkNotNull(map, "");
            element = MapUtils.getValue(map, key);
        }
        return (TreeNode) element;
    }

    @Override
    public final void endStructure(Descriptor descriptor) {
        Checks.checkNotNull(descriptor, "");
    }
}
