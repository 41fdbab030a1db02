/*
 * Converts constant text into a ParsedConstant for a Kotlin type descriptor and returns null when
 * the text does not fit the type. For enum types, the text is looked up as an entry name in the
 * class's inner scope. For other types, nullability is dropped, an optional hex or binary prefix
 * is read for integers, and the text is parsed by primitive kind, while strings pass through
 * unchanged. isPrimitive makes each kind check by comparing the classifier's primitive type.
 */
package o;

import app.NullReports;
import kotlin.text.StringsKt;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation;
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;

public final class ValueParser {
    /**
     * Every failed case sets value to null, which makes the method return null; text is cleared in
     * the same places but is not read afterwards.
     */
    public static final ParsedConstant parse(KotlinType type, String text) {
        Object value = text;
        NullChecks.checkNotNull(type, "");
        NullChecks.checkNotNull((Object) text, "");
        ClassifierDescriptor classifier = type.getConstructor().getDeclarationDescriptor();
        ParsedConstant result = null;
        // for enum types the text names one of the entries
        if (classifier instanceof ClassDescriptor) {
            ClassDescriptor classRef = (ClassDescriptor) classifier;
            if (classRef.getKind() == ClassKind.ENUM_CLASS) {
                MemberScope scope = classRef.getUnsubstitutedInnerClassesScope();
                if (text == null) {
                    NullReports.reportNull(3);
                }
                Name identifier = Name.identifier(text);
                NullChecks.checkNotNullValue(identifier, "");
                // Looks the name up among the enum's inner classifiers; if the name is missing, or
                // the classifier found is not an enum entry, result stays null and is returned.
                ClassifierDescriptor entry = scope.getContributedClassifier(identifier, (LookupLocation) NoLookupLocation.FROM_BACKEND);
                if (entry instanceof ClassDescriptor) {
                    ClassDescriptor entryRef = (ClassDescriptor) entry;
                    if (entryRef.getKind() == ClassKind.ENUM_ENTRY) {
                        result = (ParsedConstant) new EnumEntryValue(entryRef);
                    }
                }
                return result;
            }
        }
        NullChecks.checkNotNull(type, "");
        // Dropping nullability lets Int? parse the same way as Int, since isPrimitive rejects
        // types that are marked nullable.
        KotlinType transform = TypeUtilsKt.makeNotNullable(type);
        NullChecks.checkNotNullValue(transform, "");
        NullChecks.checkNotNull((Object) text, "");
        // integer literals may carry a 0x or 0b prefix
        RadixNumber literal;
        // Each startsWith call here is case-sensitive, so both spellings are tested; a sign before
        // the prefix, as in -0x10, falls to the decimal branch.
        if (StringsKt.startsWith(text, "0x", false) || StringsKt.startsWith(text, "0X", false)) {
            String digits = text.substring(2);
            NullChecks.checkNotNullValue(digits, "");
            literal = new RadixNumber(digits, 16);
        } else if (StringsKt.startsWith(text, "0b", false) || StringsKt.startsWith(text, "0B", false)) {
            String digits = text.substring(2);
            NullChecks.checkNotNullValue(digits, "");
            literal = new RadixNumber(digits, 2);
        } else {
            literal = new RadixNumber(text, 10);
        }
        String digits = literal.digits;
        int radix = literal.radix;
        try {
            if (KotlinBuiltIns.isBoolean(transform)) {
                // Boolean.parseBoolean gives true only for "true" in any letter case and false for
                // any other text, so booleans never fail here.
                value = Boolean.parseBoolean(text);
            } else if (isPrimitive(transform, PrimitiveType.CHAR)) {
                CharSequence sequence = (CharSequence) text;
                NullChecks.checkNotNull(sequence, "");
                if (sequence.length() == 1) {
                    value = sequence.charAt(0);
                } else {
                    text = null;
                    value = null;
                }
            } else if (isPrimitive(transform, PrimitiveType.BYTE)) {
                NullChecks.checkNotNull((Object) digits, "");
                // The digits are parsed as an int and then range-checked: 0x7F gives 127 and
                // becomes a byte, while 0x80 gives 128 and fails.
                Number number = StringsKt.toIntOrNull(digits, radix);
                int intValue;
                if (number != null && (intValue = number.intValue()) >= -128 && intValue <= 127) {
                    value = (byte) intValue;
                } else {
                    text = null;
                    value = null;
                }
            } else if (isPrimitive(transform, PrimitiveType.SHORT)) {
                NullChecks.checkNotNull((Object) digits, "");
                Number number = StringsKt.toIntOrNull(digits, radix);
                int intValue;
                if (number != null && (intValue = number.intValue()) >= -32768 && intValue <= 32767) {
                    value = (short) intValue;
                } else {
                    text = null;
                    value = null;
                }
            } else if (isPrimitive(transform, PrimitiveType.INT)) {
                // toIntOrNull returns null for malformed or out-of-range digits, and that null
                // becomes a null result.
                value = StringsKt.toIntOrNull(digits, radix);
            } else if (isPrimitive(transform, PrimitiveType.LONG)) {
                value = StringsKt.toLongOrNull(digits, radix);
            } else if (isPrimitive(transform, PrimitiveType.FLOAT)) {
                // Floating types parse the full original text and ignore the radix split.
                value = StringsKt.toFloatOrNull(text);
            } else if (isPrimitive(transform, PrimitiveType.DOUBLE)) {
                value = StringsKt.toDoubleOrNull(text);
            } else if (!KotlinBuiltIns.isString(transform)) {
                text = null;
                value = null;
            }
        } catch (IllegalArgumentException e) {
            text = null;
            value = null;
        }
        // result is still null here because the enum path returned earlier, so a failed conversion
        // returns null.
        return value != null ? (ParsedConstant) new LiteralConstant(value) : result;
    }

    // KotlinBuiltIns.isChar, isByte and the like are shrunk out of the served kotlin-reflect: a not-null type of that primitive's class.
    private static boolean isPrimitive(KotlinType type, PrimitiveType primitive) {
        ClassifierDescriptor descriptor = type.getConstructor().getDeclarationDescriptor();
        // A type with no declaration descriptor never matches.
        return descriptor != null && !type.isMarkedNullable() && KotlinBuiltIns.getPrimitiveType(descriptor) == primitive;
    }
}
