package o;

import java.util.Set;

public final class ClassLoaderLookup implements ClassFinder {
    private final ClassLoader classLoader;

    @Override
    public final Set<String> knownClassNamesInPackage(QualifiedName packageName) {
        CLKey.checkNotNullParameter(packageName, "");
        return null;
    }

    public ClassLoaderLookup(ClassLoader classLoader) {
        CLKey.checkNotNullParameter(classLoader, "");
        this.classLoader = classLoader;
    }

    @Override
    public final JavaClassModel findClass(ClassFinder.Request request) {
        CLKey.checkNotNullParameter(request, "");
        DependencyGraph classId = request.classId;
        QualifiedName packageName = classId.packageName;
        if (packageName == null) {
            DependencyGraph.reportNull(5);
        }
        CLKey.checkNotNullExpressionValue(packageName, "");
        QualifiedName relativeName = classId.relativeName;
        if (relativeName == null) {
            DependencyGraph.reportNull(6);
        }
        String relativeText = relativeName.unsafeName.text;
        if (relativeText == null) {
            UnsafeQualifiedName.reportNull(4);
        }
        if (relativeText == null) {
            QualifiedName.reportNull(4);
        }
        CLKey.checkNotNullExpressionValue(relativeText, "");
        CLKey.checkNotNullParameter((Object) relativeText, "");
        // Nested classes are separated by '$' in binary names.
        String binaryName = relativeText.replace('.', '$');
        CLKey.checkNotNullExpressionValue(binaryName, "");
        // The root package has empty text, so no leading dot is added. For example, package a.b
        // with relative name Outer.Inner gives a.b.Outer$Inner, and the root package gives just
        // Outer$Inner.
        if (!packageName.unsafeName.text.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            String packageText = packageName.unsafeName.text;
            if (packageText == null) {
                UnsafeQualifiedName.reportNull(4);
            }
            if (packageText == null) {
                QualifiedName.reportNull(4);
            }
            sb.append(packageText);
            sb.append('.');
            sb.append(binaryName);
            binaryName = sb.toString();
        }
        // If tryLoadClass returns null, this method returns null instead of a model.
        Class loadedClass = ClassLoading.tryLoadClass(this.classLoader, binaryName);
        if (loadedClass != null) {
            return new ReflectJavaClassModel(loadedClass);
        }
        return null;
    }

    @Override
    public final JavaPackageModel findPackage(QualifiedName packageName) {
        CLKey.checkNotNullParameter(packageName, "");
        // Always returns a model, without checking whether the package exists on the class loader.
        return new ReflectJavaPackageModel(packageName);
    }
}
