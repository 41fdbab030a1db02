/*
 * Computes relative qualified names: tail strips a leading package prefix from a name, using
 * isSubpackageOf to check that the prefix ends at a dot rather than partway through a segment.
 */
package o;

import app.NullReports;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.text.StringsKt;

public final class QualifiedNames {
    // Removes the given prefix and the dot after it from the name
    public static final FqName tail(FqName name, FqName prefix) {
        RuntimeChecks.checkParameterNotNull(name, "");
        RuntimeChecks.checkParameterNotNull(prefix, "");
        // An empty prefix, or a name outside the prefix, returns the name unchanged; for example
        // tail("a.b.c", "a.b") gives "c".
        if (isSubpackageOf(name, prefix) && !prefix.asString().isEmpty()) {
            // A name equal to its prefix has no remainder and maps to the root name.
            if (RuntimeChecks.areEqual(name, prefix)) {
                FqName root = FqName.ROOT;
                RuntimeChecks.checkResultNotNull(root, "");
                return root;
            }
            String fullName = name.asString();
            if (fullName == null) {
                NullReports.reportNull(4);
            }
            if (fullName == null) {
                NullReports.reportNull(4);
            }
            RuntimeChecks.checkResultNotNull(fullName, "");
            String prefixName = prefix.asString();
            if (prefixName == null) {
                NullReports.reportNull(4);
            }
            if (prefixName == null) {
                NullReports.reportNull(4);
            }
            // Skipping the prefix length plus one also drops the separating dot: for "a.b.c" minus
            // "a.b" the result starts at index 4.
            String substring = fullName.substring(prefixName.length() + 1);
            RuntimeChecks.checkResultNotNull(substring, "");
            return new FqName(substring);
        }
        return name;
    }

    private static boolean isSubpackageOf(FqName name, FqName packageName) {
        RuntimeChecks.checkParameterNotNull(name, "");
        RuntimeChecks.checkParameterNotNull(packageName, "");
        // Equality and an empty package both count as containment, so every name lies under the
        // root.
        if (RuntimeChecks.areEqual(name, packageName) || packageName.asString().isEmpty()) {
            return true;
        }
        String fullName = name.asString();
        if (fullName == null) {
            NullReports.reportNull(4);
        }
        if (fullName == null) {
            NullReports.reportNull(4);
        }
        RuntimeChecks.checkResultNotNull(fullName, "");
        String packageText = packageName.asString();
        if (packageText == null) {
            NullReports.reportNull(4);
        }
        if (packageText == null) {
            NullReports.reportNull(4);
        }
        RuntimeChecks.checkResultNotNull(packageText, "");
        // The character right after the prefix must be a dot: "a.bc" starts with "a.b" but has 'c'
        // at index 3, so it is rejected.
        if (!StringsKt.startsWith(fullName, packageText, false) || fullName.charAt(packageText.length()) != '.') {
            return false;
        }
        return true;
    }
}
