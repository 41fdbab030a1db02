package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedFunctionEnhancementInfo;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo;
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents;

/**
 * Collects function info keyed by signature, in the order the signatures were first defined.
 */
final class SignatureEnhancementBuilder {
    /**
     * A second define that builds the same signature replaces the earlier value but keeps its
     * original position.
     */
    final Map<String, PredefinedFunctionEnhancementInfo> styles = new LinkedHashMap();

    public SignatureEnhancementBuilder() {}

    public final class ClassEnhancementBuilder {
        final String name;

        public final class FunctionEnhancementBuilder {
            // starts as "V" with no qualifiers until setBase is called
            Pair<String, TypeEnhancementInfo> base;
            private final String name;
            private final List<Pair<String, TypeEnhancementInfo>> attributes = new ArrayList();
            private ClassEnhancementBuilder entry;

            public FunctionEnhancementBuilder(String name) {
                NullChecks.checkNotNull(ClassEnhancementBuilder.this, "");
                NullChecks.checkNotNull((Object) name, "");
                this.entry = ClassEnhancementBuilder.this;
                this.name = name;
                this.base = new Pair("V", null);
            }

            /**
             * Attribute types become the parameter list and the base type the result of the
             * descriptor. The qualifier list stays in attribute order, one entry per parameter.
             */
            public final Pair<String, PredefinedFunctionEnhancementInfo> build() {
                SignatureBuildingComponents signatures = SignatureBuildingComponents.INSTANCE;
                String entryName = this.entry.name;
                String builderName = this.name;
                Iterable<Pair<String, TypeEnhancementInfo>> iterable = this.attributes;
                Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Pair<String, TypeEnhancementInfo> pair : iterable) {
                    arrayList.add(pair.getFirst());
                }
                String signature = signatures.signature(entryName, signatures.jvmDescriptor(builderName, (List) arrayList, this.base.getFirst()));
                TypeEnhancementInfo baseQualifiers = this.base.getSecond();
                iterable = this.attributes;
                Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Pair<String, TypeEnhancementInfo> pair2 : iterable) {
                    arrayList2.add(pair2.getSecond());
                }
                return new Pair(signature, new PredefinedFunctionEnhancementInfo(baseQualifiers, (List) arrayList2, null));
            }

            public final void setBase(String type, JavaTypeQualifiers... qualifiers) {
                NullChecks.checkNotNull((Object) type, "");
                NullChecks.checkNotNull(qualifiers, "");
                NullChecks.checkNotNull(qualifiers, "");
                // Each qualifier is keyed by its position in the argument array. The map capacity
                // never drops below 16.
                Iterable indexed = ArraysKt.withIndex(qualifiers);
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexed, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                Map byIndex = new LinkedHashMap(capacity);
                for (IndexedValue item : (Iterable<IndexedValue>) indexed) {
                    byIndex.put(item.getIndex(), (JavaTypeQualifiers) item.getValue());
                }
                // With no qualifiers the base gets an empty map, unlike addAttribute, which stores
                // null.
                this.base = new Pair(type, new TypeEnhancementInfo(byIndex));
            }

            public final void addAttribute(String type, JavaTypeQualifiers... qualifiers) {
                NullChecks.checkNotNull((Object) type, "");
                NullChecks.checkNotNull(qualifiers, "");
                List list = this.attributes;
                TypeEnhancementInfo qualifierMap = null;
                // An attribute without qualifiers stores a null map, not an empty one.
                if (qualifiers.length != 0) {
                    NullChecks.checkNotNull(qualifiers, "");
                    Iterable indexed = ArraysKt.withIndex(qualifiers);
                    int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(indexed, 10));
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    Map byIndex = new LinkedHashMap(capacity);
                    for (IndexedValue item : (Iterable<IndexedValue>) indexed) {
                        byIndex.put(item.getIndex(), (JavaTypeQualifiers) item.getValue());
                    }
                    qualifierMap = new TypeEnhancementInfo(byIndex);
                }
                list.add(new Pair(type, qualifierMap));
            }
        }

        public ClassEnhancementBuilder(String name) {
            NullChecks.checkNotNull(SignatureEnhancementBuilder.this, "");
            NullChecks.checkNotNull((Object) name, "");
            this.name = name;
        }

        /**
         * The block runs to completion before build, so every setBase and addAttribute call inside
         * it is part of the stored signature.
         */
        public final void define(String name, Function1<? super FunctionEnhancementBuilder, Unit> block) {
            NullChecks.checkNotNull((Object) name, "");
            NullChecks.checkNotNull(block, "");
            FunctionEnhancementBuilder styleBuilder = new FunctionEnhancementBuilder(name);
            block.invoke(styleBuilder);
            Pair<String, PredefinedFunctionEnhancementInfo> built = styleBuilder.build();
            SignatureEnhancementBuilder.this.styles.put(built.getFirst(), built.getSecond());
        }
    }
}
