package o;

import kotlin.collections.CollectionsKt;

/**
 * Builds a Deprecated annotation carrying the given message, an empty replaceWith and level
 * WARNING.
 */
public final class DeprecatedAnnotationBuilder {
    private static final SimpleName MESSAGE;
    private static final SimpleName REPLACE_WITH;
    private static final SimpleName LEVEL;
    private static final SimpleName EXPRESSION;
    private static final SimpleName IMPORTS;

    static {
        // Argument names shared by every annotation this class builds.
        SimpleName messageName = new SimpleName("message", false);
        RuntimeChecks.checkValue(messageName, "");
        MESSAGE = messageName;
        SimpleName replaceWithName = new SimpleName("replaceWith", false);
        RuntimeChecks.checkValue(replaceWithName, "");
        REPLACE_WITH = replaceWithName;
        SimpleName levelName = new SimpleName("level", false);
        RuntimeChecks.checkValue(levelName, "");
        LEVEL = levelName;
        SimpleName expressionName = new SimpleName("expression", false);
        RuntimeChecks.checkValue(expressionName, "");
        EXPRESSION = expressionName;
        SimpleName importsName = new SimpleName("imports", false);
        RuntimeChecks.checkValue(importsName, "");
        IMPORTS = importsName;
    }

    public static AnnotationModel build(BuiltInTypes builtIns, String message) {
        RuntimeChecks.checkParameter(builtIns, "");
        RuntimeChecks.checkParameter((Object) message, "");
        RuntimeChecks.checkParameter((Object) "", "");
        RuntimeChecks.checkParameter((Object) "WARNING", "");
        // replaceWith holds an empty expression and an empty imports array whose element type
        // TypeResolver works out per module.
        BuiltInAnnotation replaceWith = new BuiltInAnnotation(builtIns, BuiltInNames.fqNames.replaceWith, MapBuilders.mapOf(new ValuePair(EXPRESSION, new StringConstant("")), new ValuePair(IMPORTS, new ArrayConstant(CollectionsKt.emptyList(), (Func1) new TypeResolver(builtIns)))));
        // The level argument is the WARNING entry of the deprecationLevel enum class.
        ClassIdentifier levelClass = ClassIdentifier.topLevel(BuiltInNames.fqNames.deprecationLevel);
        RuntimeChecks.checkValue(levelClass, "");
        SimpleName warning = new SimpleName("WARNING", false);
        RuntimeChecks.checkValue(warning, "");
        return (AnnotationModel) new BuiltInAnnotation(builtIns, BuiltInNames.fqNames.deprecated, MapBuilders.mapOf(new ValuePair(MESSAGE, new StringConstant(message)), new ValuePair(REPLACE_WITH, new AnnotationConstant((AnnotationModel) replaceWith)), new ValuePair(LEVEL, new EnumConstant(levelClass, warning))));
    }
}
