package app;

public final class QuotedString extends Constant<String> {
    public QuotedString(String str) {
        super(str);
        // The check runs after super has already received the string.
        NullChecks.requireParameter((Object) str, "");
    }

    @Override // app.Constant
    public final String toString() {
        // Inner quotes are not escaped: abc becomes "abc".
        return '\"' + value() + '\"';
    }

    @Override // app.Constant
    public final Item typeIn(ModuleScope moduleScope) {
        NullChecks.requireParameter(moduleScope, "");
        SimpleItem item = moduleScope.types().named("String").defaultType();
        // A missing String type is reported first, then rejected by requireValue.
        if (item == null) {
            NullReporter.report(64);
        }
        NullChecks.requireValue(item, "");
        return (Item) item;
    }
}
