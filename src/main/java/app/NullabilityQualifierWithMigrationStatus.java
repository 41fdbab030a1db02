/*
 * Immutable value pairing a nullability qualifier with a flag that marks it as warning-only.
 * Equality, hashing and the string form all use both fields, and the one-argument constructor sets
 * the flag to false.
 */
package app;
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier;
import o.NullChecks;

public final class NullabilityQualifierWithMigrationStatus {
    public final NullabilityQualifier qualifier;
    final boolean isForWarningOnly;

    public NullabilityQualifierWithMigrationStatus(NullabilityQualifier qualifier) {
        this(qualifier, false);
    }

    public NullabilityQualifierWithMigrationStatus(NullabilityQualifier qualifier, boolean isForWarningOnly) {
        // The qualifier must be non-null, because hashCode calls its hashCode.
        NullChecks.checkNotNull((Object) qualifier, "");
        this.qualifier = qualifier;
        this.isForWarningOnly = isForWarningOnly;
    }

    @Override
    public final String toString() {
        return "NullabilityQualifierWithMigrationStatus(qualifier=" + this.qualifier + ", isForWarningOnly=" + this.isForWarningOnly + ')';
    }

    @Override
    public final int hashCode() {
        // The flag adds 1 or 0 after the qualifier hash is multiplied by 31, so one qualifier with
        // the two flag values gives two different hashes.
        return (this.qualifier.hashCode() * 31) + (this.isForWarningOnly ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullabilityQualifierWithMigrationStatus)) {
            return false;
        }
        NullabilityQualifierWithMigrationStatus nullabilityQualifierWithMigrationStatus = (NullabilityQualifierWithMigrationStatus) obj;
        // Qualifiers are compared by reference with != rather than with equals.
        if (this.qualifier != nullabilityQualifierWithMigrationStatus.qualifier) {
            return false;
        }
        return this.isForWarningOnly == nullabilityQualifierWithMigrationStatus.isForWarningOnly;
    }
}
