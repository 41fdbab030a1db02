/*
 * Bridges JVM class files to Kotlin reflection descriptors by loading their annotations and
 * constant values. Annotation class IDs are resolved across the module's dependencies, and the
 * not-found table stands in for classes that are absent. Argument visiting is handed to
 * AnnotationLoaderArgumentCollector. Annotations already stored as protobuf metadata go through an
 * AnnotationDeserializer built from the same module and not-found table, so both paths resolve
 * classes the same way. Raw field initializers are widened to their declared JVM type before they
 * are wrapped as ConstantValue objects.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.resolve.constants.*;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotationDeserializer;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;
import java.util.List;

public final class AnnotationLoader extends AbstractBinaryClassAnnotationAndConstantLoader {
    private final ModuleDescriptor module;
    private final NotFoundClasses classes;
    /**
     * Built once in the constructor and reused for every protobuf annotation.
     */
    private final AnnotationDeserializer protoReader;

    public AnnotationLoader(ModuleDescriptor module, NotFoundClasses classes, KotlinClassFinder finder, StorageManager storage) {
        super(storage, finder);
        Checks.checkParameter(module, "");
        Checks.checkParameter(classes, "");
        Checks.checkParameter(finder, "");
        Checks.checkParameter(storage, "");
        this.module = module;
        this.classes = classes;
        this.protoReader = new AnnotationDeserializer(module, classes);
    }

    @Override
    protected final KotlinJvmBinaryClass.AnnotationArgumentVisitor loadAnnotation(ClassId classId, SourceElement source, List list) {
        Checks.checkParameter(classId, "");
        Checks.checkParameter(source, "");
        Checks.checkParameter(list, "");
        // Resolves the annotation type through every dependency of the module, not just the
        // current one, and passes the not-found table so a class that is absent can still yield a
        // descriptor.
        ClassDescriptor annotationClass = FindClassInModuleKt.findNonGenericClassAcrossDependencies(this.module, classId, this.classes);
        // The collector gets this loader and the caller's list, so the finished annotation is
        // added to that list, not returned.
        return (KotlinJvmBinaryClass.AnnotationArgumentVisitor) new AnnotationLoaderArgumentCollector(annotationClass, this, list, source);
    }

    // Replaces byte, short, int and long constants by their converted counterparts.
    @Override
    protected final Object transformToUnsignedConstant(Object constant) {
        // The cast comes before the null check, so an input of the wrong type fails with
        // ClassCastException.
        ConstantValue value = (ConstantValue) constant;
        Checks.checkParameter(value, "");
        // Only the four integral signed types change; every other ConstantValue comes back as
        // given. For example, ByteValue(-1) becomes UByteValue holding byte -1, which reads as 255
        // when unsigned.
        if (value instanceof ByteValue) {
            value = (ConstantValue) new UByteValue(((Number) ((ByteValue) value).getValue()).byteValue());
        } else if (value instanceof ShortValue) {
            value = (ConstantValue) new UShortValue(((Number) ((ShortValue) value).getValue()).shortValue());
        } else if (value instanceof IntValue) {
            value = (ConstantValue) new UIntValue(((Number) ((IntValue) value).getValue()).intValue());
        } else if (value instanceof LongValue) {
            value = (ConstantValue) new ULongValue(((Number) ((LongValue) value).getValue()).longValue());
        }
        return value;
    }

    @Override
    public final Object loadAnnotation(ProtoBuf.Annotation proto, NameResolver nameTable) {
        Checks.checkParameter(proto, "");
        Checks.checkParameter(nameTable, "");
        return this.protoReader.deserializeAnnotation(proto, nameTable);
    }

    @Override
    public final MetadataVersion getMetadataVersion() {
        return MetadataVersion.INSTANCE;
    }

    // Class-file constants of boolean, byte, char and short fields are stored as int.
    @Override
    protected final Object loadConstant(String desc, Object initializer) {
        // For "Z", "B", "C" and "S" the initializer must be an Integer, or the cast fails.
        // Example: "Z" with 0 gives false, "C" with 65 gives the char 'A', and "B" with 300 keeps
        // only the low byte, 44. Any other descriptor, such as "I", "J" or a String type, passes
        // the initializer through unchanged.
        Object value = desc.equals("Z") ? (Object) (((Integer) initializer) != 0) : desc.equals("B") ? (Object) ((Integer) initializer).byteValue()
                : desc.equals("C") ? (Object) (char) ((Integer) initializer).intValue() : desc.equals("S") ? (Object) ((Integer) initializer).shortValue() : initializer;
        return ConstantValueFactory.INSTANCE.createConstantValue(value, this.module);
    }
}
