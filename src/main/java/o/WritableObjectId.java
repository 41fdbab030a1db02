package o;

import app.OutputGenerator;

public final class WritableObjectId {
    private boolean written = false;
    public final ValueConverter<?> converter;
    public Object id;

    public WritableObjectId(ValueConverter<?> valueConverter) {
        this.converter = valueConverter;
    }

    /**
     * Returns true only when the id was written in place of the value; on false the caller writes
     * the full value.
     */
    public final boolean writeReference(OutputGenerator outputGenerator, OutputContext outputContext, ObjectIdWriter resultState) {
        try {
            // An object without an id never gets a reference.
            if (this.id == null) {
                return false;
            }
            if (this.written || resultState.alwaysAsId) {
                if (outputGenerator.canWriteObjectId()) {
                    outputGenerator.writeObjectRef(String.valueOf(this.id));
                    return true;
                }
                resultState.writer.write(this.id, outputGenerator, outputContext);
                return true;
            }
            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Marks the id as written first, so later calls to writeReference emit only the id.
     */
    public final void writeDefinition(OutputGenerator outputGenerator, OutputContext outputContext, ObjectIdWriter resultState) {
        this.written = true;
        if (outputGenerator.canWriteObjectId()) {
            outputGenerator.writeObjectId((Object) String.valueOf(this.id));
            return;
        }
        SerializableFieldName resultHandle = resultState.propertyName;
        // With no property name and no native id support, nothing is written here, but the id
        // still counts as written.
        if (resultHandle != null) {
            outputGenerator.writeFieldName(resultHandle);
            resultState.writer.write(this.id, outputGenerator, outputContext);
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
