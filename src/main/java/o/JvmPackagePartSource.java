/*
 * Describes the JVM origin of a deserialized Kotlin package part. It starts from a compiled Kotlin
 * class and its package protobuf and derives three names: the class's own JVM name, the multifile
 * facade name when the class is a multifile part, and the module name stored in a protobuf
 * extension. The public constructor works out the first two before it delegates to the private
 * one. The private constructor stores them together with the version-error data, the pre-release
 * flag, the ABI stability and the binary class. These names then drive the presentable string, the
 * short class name returned by read, and toString.
 */
package o;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoBufUtilKt;
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.IncompatibleVersionErrorData;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerSource;

public final class JvmPackagePartSource implements DeserializedContainerSource {
    /**
     * The JVM name of the binary class itself, built from its ClassId; read, getPresentableString
     * and toString all rely on it.
     */
    final JvmClassName layer;
    /**
     * The JVM internal name of the multifile facade when the source class is a multifile class
     * part, otherwise null.
     */
    public final JvmClassName subLayer;
    private final IncompatibleVersionErrorData<MetadataVersion> dependencies;
    private final boolean isPreReleaseInvisible;
    private final DeserializedContainerAbiStability xset;
    public final KotlinJvmBinaryClass begin;
    /**
     * The module name resolved from the packageModuleName extension, or "main" when the extension
     * is missing or resolves to null.
     */
    private final String name;

    /**
     * layer, callback, bottom and xset go through KotlinIntrinsics.read. layer2, the version-error
     * data and the binary class are stored without any check here.
     */
    private JvmPackagePartSource(JvmClassName layer, JvmClassName layer2, ProtoBuf.Package callback, NameResolver bottom, IncompatibleVersionErrorData<MetadataVersion> viewSplineTranslationZset, boolean z, DeserializedContainerAbiStability xset, KotlinJvmBinaryClass getrelativebegin) {
        KotlinIntrinsics.read(layer, "");
        KotlinIntrinsics.read(callback, "");
        KotlinIntrinsics.read(bottom, "");
        KotlinIntrinsics.read(xset, "");
        this.layer = layer;
        this.subLayer = layer2;
        this.dependencies = viewSplineTranslationZset;
        this.isPreReleaseInvisible = z;
        this.xset = xset;
        this.begin = getrelativebegin;
        // callback must be a GeneratedMessageLite.ExtendableMessage at run time, or construction throws
        // ClassCastException.
        GeneratedMessageLite.ExtendableMessage<ProtoBuf.Package> container = (GeneratedMessageLite.ExtendableMessage<ProtoBuf.Package>) callback;
        GeneratedMessageLite.GeneratedExtension<ProtoBuf.Package, Integer> key = JvmProtoBuf.packageModuleName;
        KotlinIntrinsics.onTransact(key, "");
        // Yields the string-table index of the module name, or null when the package has no
        // packageModuleName extension.
        Integer index = ProtoBufUtilKt.getExtensionOrNull(container, key);
        // The index only means something against this package's NameResolver, so it is resolved
        // through bottom and never used as a raw number.
        String value = index != null ? bottom.getString(index.intValue()) : null;
        // For example, a package without the extension leaves value null, so the source reports
        // module "main".
        this.name = value == null ? "main" : value;
    }

    public JvmPackagePartSource(KotlinJvmBinaryClass getrelativebegin, ProtoBuf.Package callback, NameResolver bottom, IncompatibleVersionErrorData<MetadataVersion> viewSplineTranslationZset, boolean z, DeserializedContainerAbiStability xset) {
        // Arguments are evaluated left to right, so requireLayer runs its checks before
        // multifileLayer reads the class header. The same binary class is also kept as begin.
        this(requireLayer(getrelativebegin, callback, bottom, xset), multifileLayer(getrelativebegin), callback, bottom, viewSplineTranslationZset, z, xset, getrelativebegin);
    }

    private static JvmClassName requireLayer(KotlinJvmBinaryClass getrelativebegin, ProtoBuf.Package callback, NameResolver bottom, DeserializedContainerAbiStability xset) {
        KotlinIntrinsics.read(getrelativebegin, "");
        KotlinIntrinsics.read(callback, "");
        KotlinIntrinsics.read(bottom, "");
        KotlinIntrinsics.read(xset, "");
        // The JVM name is taken from the binary class's ClassId, so nested classes keep their
        // outer-class part in the internal name.
        JvmClassName read = JvmClassName.byClassId(getrelativebegin.getClassId());
        KotlinIntrinsics.onTransact(read, "");
        return read;
    }

    // Only a multifile class part carries the extra layer name.
    private static JvmClassName multifileLayer(KotlinJvmBinaryClass getrelativebegin) {
        KotlinClassHeader guideBegin = getrelativebegin.getClassHeader();
        String partName = guideBegin.getMultifileClassName();
        // A multifile class name that the header reports is discarded unless the header kind is
        // MULTIFILE_CLASS_PART.
        if (guideBegin.getKind() != KotlinClassHeader.Kind.MULTIFILE_CLASS_PART) {
            partName = null;
        }
        // Both null and empty names give null, so ordinary classes end up with a null subLayer.
        if (partName == null || partName.length() <= 0) {
            return null;
        }
        return JvmClassName.byInternalName(partName);
    }

    @Override // o.CustomFloatAttributes
    public final String getPresentableString() {
        // Rebuilds a ClassId from layer's package and the short name from read(). For an internal
        // name a/b/FooKt the package is a.b and the short name is FooKt, which gives Class
        // 'a.b.FooKt'.
        return "Class '" + new ClassId(this.layer.getPackageFqName(), read()).asSingleFqName().asString() + '\'';
    }

    public final Name read() {
        String str = this.layer.getInternalName();
        KotlinIntrinsics.onTransact(str, "");
        // Keeps the text after the last '/', or the whole name when there is none. a/b/FooKt gives
        // FooKt, and FooKt in the root package stays FooKt.
        String path = kotlin.text.StringsKt.substringAfterLast(str, '/', str);
        Name findgroup = Name.identifier(path);
        KotlinIntrinsics.onTransact(findgroup, "");
        return findgroup;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + ": " + this.layer;
    }

    @Override // o.CustomFloatAttributes
    public final SourceFile getContainingFile() {
        // No source file is tracked for package parts, so the shared NO_SOURCE_FILE constant is
        // returned.
        SourceFile horizontalChainReference1 = SourceFile.NO_SOURCE_FILE;
        KotlinIntrinsics.onTransact(horizontalChainReference1, "");
        return horizontalChainReference1;
    }
}
