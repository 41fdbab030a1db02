/*
 * Supplies the nullable form of the built-in Nothing type. It looks up the class Nothing in the
 * module's built-ins, takes its default type and marks that type nullable. A null result at either
 * step is reported, and the final value is checked before it is returned.
 */
package app;

import o.NullChecks;

public final class NullableNothingTypeProvider extends TypeProvider<Void> {
    public NullableNothingTypeProvider() {
        // The superclass gets null, which matches the Void type argument.
        super(null);
    }

    @Override
    public final TypeRef createType(ModuleContext module) {
        NullChecks.checkParameter(module, "");
        SimpleTypeRef type = module.builtIns().lookupClass("Nothing").defaultType();
        if (type == null) {
            NullReports.reportNull(47);
        }
        SimpleTypeRef nullableType = type.withNullability(true);
        if (nullableType == null) {
            NullReports.reportNull(48);
        }
        NullChecks.checkResult(nullableType, "");
        return (TypeRef) nullableType;
    }
}
