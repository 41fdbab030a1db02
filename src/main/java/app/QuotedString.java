/*
 * Constant wrapper for a string. toString wraps it in double quotes, and createType resolves the
 * module's built-in String class to its default type.
 */
package app;

import o.NullChecks;

public final class QuotedString extends TypeProvider<String> {
    public QuotedString(String str) {
        super(str);
        NullChecks.requireParameter((Object) str, "");
    }

    @Override // app.TypeProvider
    public final String toString() {
        // For the value abc this yields "abc", quotes included.
        return '\"' + getValue() + '\"';
    }

    @Override // app.TypeProvider
    public final TypeRef createType(ModuleContext moduleScope) {
        NullChecks.requireParameter(moduleScope, "");
        SimpleTypeRef item = moduleScope.builtIns().lookupClass("String").defaultType();
        if (item == null) {
            // A null lookup is reported with code 64 before requireValue rejects it.
            NullReports.reportNull(64);
        }
        NullChecks.requireValue(item, "");
        return (TypeRef) item;
    }
}
