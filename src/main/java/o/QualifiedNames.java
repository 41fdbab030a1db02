package o;

public final class QualifiedNames {
    // Removes the given prefix and the dot after it from the name
    public static final QualifiedName tail(QualifiedName name, QualifiedName prefix) {
        RuntimeChecks.checkParameterNotNull(name, "");
        RuntimeChecks.checkParameterNotNull(prefix, "");
        // An empty prefix matches everything but skips the strip, so the name comes back as is.
        if (isSubpackageOf(name, prefix) && !prefix.unsafe.text.isEmpty()) {
            if (RuntimeChecks.areEqual(name, prefix)) {
                QualifiedName root = QualifiedName.ROOT;
                RuntimeChecks.checkResultNotNull(root, "");
                return root;
            }
            String fullName = name.unsafe.text;
            if (fullName == null) {
                UnsafeQualifiedName.reportNull(4);
            }
            if (fullName == null) {
                QualifiedName.reportNull(4);
            }
            RuntimeChecks.checkResultNotNull(fullName, "");
            String prefixName = prefix.unsafe.text;
            if (prefixName == null) {
                UnsafeQualifiedName.reportNull(4);
            }
            if (prefixName == null) {
                QualifiedName.reportNull(4);
            }
            // The +1 skips the separating dot. With "a.b.c" and "a.b" this is substring(4), which
            // is "c".
            String substring = fullName.substring(prefixName.length() + 1);
            RuntimeChecks.checkResultNotNull(substring, "");
            return new QualifiedName(substring);
        }
        return name;
    }

    /**
     * True when the names are equal, when the package is empty, or when the name starts with the
     * package text followed by a dot.
     */
    private static boolean isSubpackageOf(QualifiedName name, QualifiedName packageName) {
        RuntimeChecks.checkParameterNotNull(name, "");
        RuntimeChecks.checkParameterNotNull(packageName, "");
        if (RuntimeChecks.areEqual(name, packageName) || packageName.unsafe.text.isEmpty()) {
            return true;
        }
        String fullName = name.unsafe.text;
        if (fullName == null) {
            UnsafeQualifiedName.reportNull(4);
        }
        if (fullName == null) {
            QualifiedName.reportNull(4);
        }
        RuntimeChecks.checkResultNotNull(fullName, "");
        String packageText = packageName.unsafe.text;
        if (packageText == null) {
            UnsafeQualifiedName.reportNull(4);
        }
        if (packageText == null) {
            QualifiedName.reportNull(4);
        }
        RuntimeChecks.checkResultNotNull(packageText, "");
        // The dot check keeps "a.bc" from counting as inside "a.b".
        if (!TextUtil.startsWith(fullName, packageText, false) || fullName.charAt(packageText.length()) != '.') {
            return false;
        }
        return true;
    }
}
