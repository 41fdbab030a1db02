package o;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * Every query takes the layout node. Callers receive collections and do not supply them.
 */
public interface ClassPartsProvider {

    Collection<ClassConstructorDescriptor> collectNumbers(ClassDescriptor layoutNode);

    Collection<KotlinType> collectAccesses(ClassDescriptor layoutNode);

    Collection<Name> collectGroups(ClassDescriptor layoutNode);

    Collection<SimpleFunctionDescriptor> collectItems(Name group, ClassDescriptor layoutNode);

    /**
     * A stateless singleton that answers every query with an empty list. Each argument still
     * passes through KotlinIntrinsics.read first.
     */
    final class EmptyCollectionProvider implements ClassPartsProvider {
        public static final ClassPartsProvider.EmptyCollectionProvider INSTANCE = new ClassPartsProvider.EmptyCollectionProvider();

        private EmptyCollectionProvider() {
        }

        @Override
        public final Collection<KotlinType> collectAccesses(ClassDescriptor layoutNode) {
            KotlinIntrinsics.read(layoutNode, "");
            // Kotlin's emptyList is a shared read-only list, so callers must not add to what these
            // methods return.
            return CollectionsKt.emptyList();
        }

        @Override
        public final Collection<SimpleFunctionDescriptor> collectItems(Name slotRoot, ClassDescriptor layoutNode) {
            KotlinIntrinsics.read(slotRoot, "");
            KotlinIntrinsics.read(layoutNode, "");
            return CollectionsKt.emptyList();
        }

        @Override
        public final Collection<Name> collectGroups(ClassDescriptor layoutNode) {
            KotlinIntrinsics.read(layoutNode, "");
            return CollectionsKt.emptyList();
        }

        @Override
        public final Collection<ClassConstructorDescriptor> collectNumbers(ClassDescriptor layoutNode) {
            KotlinIntrinsics.read(layoutNode, "");
            return CollectionsKt.emptyList();
        }
    }
}
