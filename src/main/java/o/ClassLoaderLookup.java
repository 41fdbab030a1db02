/*
 * Finds classes for the Kotlin reflection resolver through one ClassLoader given at construction.
 * findClass turns a ClassId into a binary class name and loads it. A hit is wrapped in
 * ReflectJavaClass and a miss returns null. findPackage wraps any package name in
 * ReflectJavaPackage without asking the loader. knownClassNamesInPackage returns null for every
 * package instead of a name set.
 */
package o;

import java.util.Set;

import app.NullReports;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinderKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaPackage;
import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaPackage;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class ClassLoaderLookup implements JavaClassFinder {
    private final ClassLoader classLoader;

    @Override
    public final Set<String> knownClassNamesInPackage(FqName packageName) {
        KotlinIntrinsics.checkNotNullParameter(packageName, "");
        return null;
    }

    public ClassLoaderLookup(ClassLoader classLoader) {
        KotlinIntrinsics.checkNotNullParameter(classLoader, "");
        this.classLoader = classLoader;
    }

    @Override
    public final JavaClass findClass(JavaClassFinder.Request request) {
        KotlinIntrinsics.checkNotNullParameter(request, "");
        ClassId classId = request.getClassId();
        FqName packageName = classId.getPackageFqName();
        if (packageName == null) {
            NullReports.reportNull(5);
        }
        KotlinIntrinsics.checkNotNullExpressionValue(packageName, "");
        FqName relativeName = classId.getRelativeClassName();
        if (relativeName == null) {
            NullReports.reportNull(6);
        }
        String relativeText = relativeName.asString();
        if (relativeText == null) {
            NullReports.reportNull(4);
        }
        if (relativeText == null) {
            NullReports.reportNull(4);
        }
        KotlinIntrinsics.checkNotNullExpressionValue(relativeText, "");
        KotlinIntrinsics.checkNotNullParameter((Object) relativeText, "");
        // Nested classes are separated by '$' in binary names.
        String binaryName = relativeText.replace('.', '$');
        KotlinIntrinsics.checkNotNullExpressionValue(binaryName, "");
        // The dot joiner is added only for a non-empty package. Example: package a.b with relative
        // name Outer.Inner becomes a.b.Outer$Inner, while the root package gives just Outer$Inner,
        // with no leading dot.
        if (!packageName.asString().isEmpty()) {
            StringBuilder sb = new StringBuilder();
            String packageText = packageName.asString();
            if (packageText == null) {
                NullReports.reportNull(4);
            }
            if (packageText == null) {
                NullReports.reportNull(4);
            }
            sb.append(packageText);
            sb.append('.');
            sb.append(binaryName);
            binaryName = sb.toString();
        }
        // A null from tryLoadClass is passed on as null, so the resolver sees no class for this
        // id.
        Class loadedClass = ReflectJavaClassFinderKt.tryLoadClass(this.classLoader, binaryName);
        if (loadedClass != null) {
            return new ReflectJavaClass(loadedClass);
        }
        return null;
    }

    @Override
    public final JavaPackage findPackage(FqName packageName, boolean mayHaveAnnotationsResolver) {
        KotlinIntrinsics.checkNotNullParameter(packageName, "");
        return new ReflectJavaPackage(packageName);
    }
}
