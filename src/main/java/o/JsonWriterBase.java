package o;

import app.OutputGenerator;

public abstract class JsonWriterBase
    extends AbstractOutputGenerator {

    private static int[] DEFAULT_ESCAPES = EscapeTables.standardEscapes();

    /**
     * Underlying output context.
     */
    protected final OutputContext out;

    /**
     * Escape table in use; never null
     */
    protected int[] escapes = DEFAULT_ESCAPES;

    /**
     * Set to 127 when non-ASCII characters are to be escaped.
     */
    protected int maxEscape;

    protected boolean unquotedNames;

    /**
     * Custom escape definition, if any; null means the standard escapes.
     */
    protected EscapeDefinition currentName;

    protected SerializableText replacements = OutputDefaults.DEFAULT_TEXT;

    public JsonWriterBase(OutputContext context, int features, Codec codec)
    {
        super(features, codec);
        out = context;
        // Without this feature maxEscape stays 0.
        if ((OutputGenerator.Feature.ESCAPE_NON_ASCII.mask & features) != 0) {
            maxEscape = 127;
        }
        // unquotedNames is always the inverse of the QUOTE_FIELD_NAMES bit.
        unquotedNames = !((OutputGenerator.Feature.QUOTE_FIELD_NAMES.mask & features) != 0);
    }

    @Override
    public final OutputGenerator disable(OutputGenerator.Feature feature)
    {
        super.disable(feature);
        // Only QUOTE_FIELD_NAMES is mirrored here. Other features are left to the superclass.
        if (feature == OutputGenerator.Feature.QUOTE_FIELD_NAMES) { // names go unquoted now
            unquotedNames = true;
        }
        return this;
    }

    @Override
    public final void setFeatures(int values, int mask)
    {
        super.setFeatures(values, mask);
        // When the mask covers it, the flag follows the bit in values, the same rule as the constructor.
        if ((mask & OutputGenerator.Feature.QUOTE_FIELD_NAMES.mask) != 0) {
            unquotedNames = !((values & OutputGenerator.Feature.QUOTE_FIELD_NAMES.mask) != 0);
        }
    }

    @Override
    public final OutputGenerator setMaxEscape(int charCode) {
        // Zero or negative codes clamp to 0.
        maxEscape = (charCode > 0) ? charCode : 0;
        return this;
    }

    @Override
    public final OutputGenerator setEscapes(EscapeDefinition esc) {
        currentName = esc;
        // Null falls back to the default table, so escapes is never null.
        if (esc == null) {
            escapes = DEFAULT_ESCAPES;
        } else {
            escapes = esc.escapeCodes();
        }
        return this;
    }

    @Override
    public final OutputGenerator setReplacements(SerializableText fmf)
    {
        replacements = fmf;
        return this;
    }

    @Override
    public final void writeStringField(String descriptor, String typeParamName) {
        // The name must be written before the value, or the object context rejects the value.
        writeFieldName(descriptor);
        writeString(typeParamName);
    }

    // status: 0 first entry, 1 next array value, 2 object field value, 3 next root value, 5 name expected
    protected final void verifyValueWrite(String typeMsg, int status) {
        // The status codes come from JsonWriteContext: 0 first, 1 array, 2 object, 3 root, 5 missing
        // name. Any other code, including 4, throws an illegal-state error.
        switch (status) {
        case 0:
            // The first value in an array gets only the array prefix. At root, nothing is written.
            if (writeContext.inArray()) {
                printer.beforeArrayValues(this);
                return;
            }
            if (writeContext.inObject()) {
                printer.beforeObjectEntries(this);
            }
            break;
        case 1:
            printer.writeArrayValueSeparator(this);
            break;
        case 2:
            printer.writeObjectFieldValueSeparator(this);
            break;
        case 3:
            printer.writeRootValueSeparator(this);
            break;
        case 5:
            expectFieldName(typeMsg);
            break;
        default: InternalErrors.throwIllegalState();
        }
    }

    protected final void expectFieldName(String type)
    {
        // The catch passes the exception through unchanged without a throws clause.
        try {
            String message = String.format("Can not %s, expecting field name (context: %s)",
                    type, writeContext.typeDescription());
            throw new GenerationException(message, this);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is. The return
        // type lets callers write "throw".
        throw (T) thrown;
    }
}
