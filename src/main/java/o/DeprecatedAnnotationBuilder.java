/*
 * Builds a synthetic Kotlin deprecated annotation descriptor that carries a caller-supplied
 * message, an empty replaceWith and level WARNING. The five static Name constants are the argument
 * keys shared by both descriptors that build creates. build first assembles the inner replaceWith
 * descriptor and then nests it as an AnnotationValue inside the outer deprecated descriptor. A
 * TypeResolver built from the same KotlinBuiltIns gives the type of the empty imports array,
 * working it out from the module when asked.
 */
package o;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.BuiltInAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue;

public final class DeprecatedAnnotationBuilder {
    /**
     * Argument names, created once in the static block and reused by every call to build.
     */
    private static final Name MESSAGE;
    private static final Name REPLACE_WITH;
    private static final Name LEVEL;
    private static final Name EXPRESSION;
    private static final Name IMPORTS;

    static {
        Name messageName = Name.identifier("message");
        RuntimeChecks.checkNotNullValue(messageName, "");
        MESSAGE = messageName;
        Name replaceWithName = Name.identifier("replaceWith");
        RuntimeChecks.checkNotNullValue(replaceWithName, "");
        REPLACE_WITH = replaceWithName;
        Name levelName = Name.identifier("level");
        RuntimeChecks.checkNotNullValue(levelName, "");
        LEVEL = levelName;
        Name expressionName = Name.identifier("expression");
        RuntimeChecks.checkNotNullValue(expressionName, "");
        EXPRESSION = expressionName;
        Name importsName = Name.identifier("imports");
        RuntimeChecks.checkNotNullValue(importsName, "");
        IMPORTS = importsName;
    }

    /**
     * Returns a new descriptor on each call, and its message argument is the given string
     * unchanged.
     */
    public static AnnotationDescriptor build(KotlinBuiltIns builtIns, String message) {
        RuntimeChecks.checkNotNullParameter(builtIns, "");
        RuntimeChecks.checkNotNullParameter((Object) message, "");
        RuntimeChecks.checkNotNullParameter((Object) "", "");
        RuntimeChecks.checkNotNullParameter((Object) "WARNING", "");
        // replaceWith gets an empty expression string and an empty imports array, whose type
        // TypeResolver derives as Array<String> from a ModuleDescriptor.
        BuiltInAnnotationDescriptor replaceWith = new BuiltInAnnotationDescriptor(builtIns, StandardNames.FqNames.replaceWith, MapsKt.mapOf(new Pair(EXPRESSION, new StringValue("")), new Pair(IMPORTS, new ArrayValue(CollectionsKt.emptyList(), (Function1) new TypeResolver(builtIns)))), false);
        // The level argument is an enum entry, named by the deprecationLevel class id plus the
        // entry name WARNING.
        ClassId levelClass = ClassId.topLevel(StandardNames.FqNames.deprecationLevel);
        RuntimeChecks.checkNotNullValue(levelClass, "");
        Name warning = Name.identifier("WARNING");
        RuntimeChecks.checkNotNullValue(warning, "");
        // Maps the message, the nested replaceWith annotation and the level under their three
        // argument names.
        return (AnnotationDescriptor) new BuiltInAnnotationDescriptor(builtIns, StandardNames.FqNames.deprecated, MapsKt.mapOf(new Pair(MESSAGE, new StringValue(message)), new Pair(REPLACE_WITH, new AnnotationValue((AnnotationDescriptor) replaceWith)), new Pair(LEVEL, new EnumValue(levelClass, warning))), false);
    }
}
