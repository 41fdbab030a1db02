/*
 * Accepts only format versions with major 1 and minor 4 or higher.
 */
package app;

import o.NullChecks;

public final class CompatibilityCheck {
    public static final boolean isSupported(FormatVersion isEditMode) {
        NullChecks.checkParameter(isEditMode, "");
        NullChecks.checkParameter(isEditMode, "");
        // For example, 1.4 passes, while 1.3 and 2.0 fail.
        return isEditMode.major == 1 && isEditMode.minor >= 4;
    }
}
