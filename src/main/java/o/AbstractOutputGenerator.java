package o;

import app.OutputGenerator;

/** Base of generators: the feature bits, the codec, the scope being written and the printer of separators. */
public abstract class AbstractOutputGenerator implements OutputGenerator {
    protected int features;
    protected final Codec codec;
    protected JsonWriteContext writeContext = new JsonWriteContext(0, null, null);
    protected OutputPrinter printer;

    protected AbstractOutputGenerator(int features, Codec codec) {
        this.features = features;
        this.codec = codec;
    }

    public OutputGenerator disable(OutputGenerator.Feature feature) {
        features &= ~feature.mask;
        return this;
    }

    /** Sets the bits of mask to those of values. */
    public void setFeatures(int values, int mask) {
        features = (features & ~mask) | (values & mask);
    }

    public abstract OutputGenerator setMaxEscape(int charCode);

    public abstract OutputGenerator setEscapes(EscapeDefinition escapes);

    public abstract OutputGenerator setReplacements(SerializableText text);

    public abstract void writeStringField(String name, String value);

    public abstract void writeFieldName(String name);

    public abstract void writeString(String text);
}
