package o;

public final class ValueParser {
    /**
     * Returns null when the text does not fit the type, or when the type is not an enum, a
     * primitive or String.
     */
    public static final ParsedConstant parse(TypeRef type, String text) {
        Object value = text;
        NullChecks.checkNotNull(type, "");
        NullChecks.checkNotNull((Object) text, "");
        ClassifierRef classifier = type.typeConstructor().declaration();
        ParsedConstant result = null;
        // for enum types the text names one of the entries
        if (classifier instanceof ClassRef) {
            ClassRef classRef = (ClassRef) classifier;
            if (classRef.getKind() == DeclarationKind.ENUM_CLASS) {
                ClassifierScope scope = classRef.innerScope();
                if (text == null) {
                    Identifier.reportNull(3);
                }
                Identifier identifier = new Identifier(text, false);
                NullChecks.checkNotNullValue(identifier, "");
                ClassifierRef entry = scope.findClassifier(identifier, (LookupOrigin) StandardLookupOrigin.FROM_BACKEND);
                if (entry instanceof ClassRef) {
                    ClassRef entryRef = (ClassRef) entry;
                    if (entryRef.getKind() == DeclarationKind.ENUM_ENTRY) {
                        result = (ParsedConstant) new EnumEntryValue(entryRef);
                    }
                }
                // An enum type never falls through to literal parsing: an unknown entry name
                // yields null.
                return result;
            }
        }
        NullChecks.checkNotNull(type, "");
        // A nullable type parses the same way as its non-null form.
        TypeRef transform = TypeNullability.notNullable(type);
        NullChecks.checkNotNullValue(transform, "");
        NullChecks.checkNotNull((Object) text, "");
        // integer literals may carry a 0x or 0b prefix
        RadixNumber literal;
        // Only integer branches use the stripped digits. Boolean, char, float and double read the
        // full text, so "0x10" as a float is not read as hex.
        if (TextUtil.startsWith(text, "0x", false) || TextUtil.startsWith(text, "0X", false)) {
            String digits = text.substring(2);
            NullChecks.checkNotNullValue(digits, "");
            literal = new RadixNumber(digits, 16);
        } else if (TextUtil.startsWith(text, "0b", false) || TextUtil.startsWith(text, "0B", false)) {
            String digits = text.substring(2);
            NullChecks.checkNotNullValue(digits, "");
            literal = new RadixNumber(digits, 2);
        } else {
            literal = new RadixNumber(text, 10);
        }
        String digits = literal.digits;
        int radix = literal.radix;
        try {
            if (BuiltInTypes.isBoolean(transform)) {
                value = Boolean.parseBoolean(text);
            } else if (BuiltInTypes.isChar(transform)) {
                CharSequence sequence = (CharSequence) text;
                NullChecks.checkNotNull(sequence, "");
                if (sequence.length() == 1) {
                    value = sequence.charAt(0);
                } else {
                    text = null;
                    value = null;
                }
            } else if (BuiltInTypes.isByte(transform)) {
                NullChecks.checkNotNull((Object) digits, "");
                Number number = TextUtil.parseIntOrNull(digits, radix);
                int intValue;
                // The range check happens on the int, so "0xFF" (255) is rejected for byte rather
                // than wrapping to -1.
                if (number != null && (intValue = number.intValue()) >= -128 && intValue <= 127) {
                    value = (byte) intValue;
                } else {
                    text = null;
                    value = null;
                }
            } else if (BuiltInTypes.isShort(transform)) {
                NullChecks.checkNotNull((Object) digits, "");
                Number number = TextUtil.parseIntOrNull(digits, radix);
                int intValue;
                if (number != null && (intValue = number.intValue()) >= -32768 && intValue <= 32767) {
                    value = (short) intValue;
                } else {
                    text = null;
                    value = null;
                }
            } else if (BuiltInTypes.isInt(transform)) {
                // Int and long return null on bad digits or overflow, and that null makes the
                // whole result null.
                value = TextUtil.parseIntOrNull(digits, radix);
            } else if (BuiltInTypes.isLong(transform)) {
                value = TextUtil.parseLongOrNull(digits, radix);
            } else if (BuiltInTypes.isFloat(transform)) {
                value = TextUtil.parseFloatOrNull(text);
            } else if (BuiltInTypes.isDouble(transform)) {
                value = TextUtil.parseDoubleOrNull(text);
            } else if (!BuiltInTypes.isString(transform)) {
                text = null;
                value = null;
            }
        } catch (IllegalArgumentException e) {
            text = null;
            value = null;
        }
        return value != null ? (ParsedConstant) new LiteralConstant(value) : result;
    }
}
