/*
 * Describes a Kotlin class read from a JVM binary class as the source of deserialized
 * declarations, holding the binary class, incompatible-version data, an interface flag and an ABI
 * stability value set at construction. Of these, the shown methods read only the binary class,
 * which names the class in both the presentable string and toString, while the containing file is
 * always the no-source-file constant.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.IncompatibleVersionErrorData;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerSource;

public final class ClassSourceElement implements DeserializedContainerSource {
    public final KotlinJvmBinaryClass source;
    private final IncompatibleVersionErrorData<MetadataVersion> dependencies;
    private final boolean isInterface;
    private final DeserializedContainerAbiStability scope;

    public ClassSourceElement(KotlinJvmBinaryClass source, IncompatibleVersionErrorData<MetadataVersion> dependencies, boolean isInterface, DeserializedContainerAbiStability scope) {
        this.source = source;
        this.dependencies = dependencies;
        this.isInterface = isInterface;
        this.scope = scope;
    }

    @Override
    public final String getPresentableString() {
        // The name comes from the class id as one fully qualified name, so a class id for a.b.C
        // yields Class 'a.b.C'.
        return "Class '" + this.source.getClassId().asSingleFqName().asString() + '\'';
    }

    @Override
    public final SourceFile getContainingFile() {
        SourceFile fileRef = SourceFile.NO_SOURCE_FILE;
        return fileRef;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + ": " + this.source;
    }
}
