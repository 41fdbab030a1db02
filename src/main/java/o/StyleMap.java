package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Collects function info keyed by signature, in the order the signatures were first defined.
 */
final class StyleMap {
    /**
     * A second define that builds the same signature replaces the earlier value but keeps its
     * original position.
     */
    final Map<String, FunctionInfo> styles = new LinkedHashMap();

    public StyleMap() {}

    public final class StyleEntry {
        final String name;

        public final class StyleBuilder {
            // starts as "V" with no qualifiers until setBase is called
            ValuePair<String, QualifierMap> base;
            private final String name;
            private final List<ValuePair<String, QualifierMap>> attributes = new ArrayList();
            private StyleEntry entry;

            public StyleBuilder(String name) {
                NullChecks.checkNotNull(StyleEntry.this, "");
                NullChecks.checkNotNull((Object) name, "");
                this.entry = StyleEntry.this;
                this.name = name;
                this.base = new ValuePair("V", null);
            }

            /**
             * Attribute types become the parameter list and the base type the result of the
             * descriptor. The qualifier list stays in attribute order, one entry per parameter.
             */
            public final ValuePair<String, FunctionInfo> build() {
                JvmSignatures signatures = JvmSignatures.INSTANCE;
                String entryName = this.entry.name;
                String builderName = this.name;
                Iterable<ValuePair<String, QualifierMap>> iterable = this.attributes;
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ValuePair<String, QualifierMap> pair : iterable) {
                    arrayList.add((String) pair.first);
                }
                String signature = JvmSignatures.signature(entryName, signatures.methodDescriptor(builderName, (List) arrayList, this.base.first));
                QualifierMap baseQualifiers = this.base.second;
                iterable = this.attributes;
                Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ValuePair<String, QualifierMap> pair2 : iterable) {
                    arrayList2.add((QualifierMap) pair2.second);
                }
                return new ValuePair(signature, new FunctionInfo(baseQualifiers, (List) arrayList2));
            }

            public final void setBase(String type, Qualifier... qualifiers) {
                NullChecks.checkNotNull((Object) type, "");
                NullChecks.checkNotNull(qualifiers, "");
                NullChecks.checkNotNull(qualifiers, "");
                // Each qualifier is keyed by its position in the argument array. The map capacity
                // never drops below 16.
                Iterable indexed = new IndexedIterable((Producer) new ArrayIteratorSupplier(qualifiers));
                int capacity = MapSizes.capacityFor(CollectionsKt.collectionSizeOrDefault(indexed, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                Map byIndex = new LinkedHashMap(capacity);
                for (IndexedItem item : (Iterable<IndexedItem>) indexed) {
                    byIndex.put(item.index, (Qualifier) item.value);
                }
                // With no qualifiers the base gets an empty map, unlike addAttribute, which stores
                // null.
                this.base = new ValuePair(type, new QualifierMap(byIndex));
            }

            public final void addAttribute(String type, Qualifier... qualifiers) {
                NullChecks.checkNotNull((Object) type, "");
                NullChecks.checkNotNull(qualifiers, "");
                List list = this.attributes;
                QualifierMap qualifierMap = null;
                // An attribute without qualifiers stores a null map, not an empty one.
                if (qualifiers.length != 0) {
                    NullChecks.checkNotNull(qualifiers, "");
                    Iterable indexed = new IndexedIterable((Producer) new ArrayIteratorSupplier(qualifiers));
                    int capacity = MapSizes.capacityFor(CollectionsKt.collectionSizeOrDefault(indexed, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    Map byIndex = new LinkedHashMap(capacity);
                    for (IndexedItem item : (Iterable<IndexedItem>) indexed) {
                        byIndex.put(item.index, (Qualifier) item.value);
                    }
                    qualifierMap = new QualifierMap(byIndex);
                }
                list.add(new ValuePair(type, qualifierMap));
            }
        }

        public StyleEntry(String name) {
            NullChecks.checkNotNull(StyleMap.this, "");
            NullChecks.checkNotNull((Object) name, "");
            this.name = name;
        }

        /**
         * The block runs to completion before build, so every setBase and addAttribute call inside
         * it is part of the stored signature.
         */
        public final void define(String name, Block<? super StyleBuilder, Unit> block) {
            NullChecks.checkNotNull((Object) name, "");
            NullChecks.checkNotNull(block, "");
            StyleBuilder styleBuilder = new StyleBuilder(name);
            block.invoke(styleBuilder);
            ValuePair<String, FunctionInfo> built = styleBuilder.build();
            StyleMap.this.styles.put(built.first, built.second);
        }
    }
}
