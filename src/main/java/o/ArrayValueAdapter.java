/*
 * Writes a container value as an array. If single-element unwrapping applies and the value holds
 * exactly one element, it writes that element without the array markers instead. createContextual
 * reads the unwrap feature from a property's format and, when it differs from this adapter's
 * setting, asks the subclass's withFilter for a reconfigured adapter. When unwrapSingle is null,
 * write and shouldUnwrapSingle fall back to the context's WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED
 * option. Subclasses supply writeContents to emit the elements.
 */
package o;

import app.FormatSpec;
import app.OutputGenerator;
import app.SerializationOption;
import app.TypeIdSerializer;
import app.ValueShape;
import app.WrittenTypeId;

public abstract class ArrayValueAdapter<T> extends ContainerValueAdapter<T> implements ContextualValueAdapter {
    protected final PropertyInfo filter;
    /**
     * Null means defer to the context option; TRUE or FALSE overrides that option for one
     * property.
     */
    public final Boolean unwrapSingle;

    public ArrayValueAdapter(Class<T> cls) {
        super(cls);
        this.filter = null;
        this.unwrapSingle = null;
    }

    public ArrayValueAdapter(ArrayValueAdapter<?> arrayValueAdapter, PropertyInfo resultFilter, Boolean bool) {
        super(arrayValueAdapter.handledType, (byte) 0);
        this.filter = resultFilter;
        this.unwrapSingle = bool;
    }

    @Override
    public OutputValueAdapter<?> createContextual(OutputContext outputContext, PropertyInfo resultFilter) {
        if (resultFilter != null) {
            Class handledType = getHandledType();
            FormatSpec.Value format = resultFilter != null ? resultFilter.findFormat(outputContext.getConfig(), handledType) : outputContext.getDefaultFormat(handledType);
            if (format != null) {
                Boolean unwrap = format.getFeature(FormatSpec.Feature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED);
                // A new adapter is built only when the property's unwrap feature differs from this
                // adapter's; otherwise this instance is reused.
                if (unwrap != this.unwrapSingle) {
                    return withFilter(resultFilter, unwrap);
                }
            }
        }
        return this;
    }

    public abstract OutputValueAdapter<?> withFilter(PropertyInfo resultFilter, Boolean bool);

    @Override
    public void write(T t, OutputGenerator outputGenerator, OutputContext outputContext) {
        Boolean bool = this.unwrapSingle;
        // Array markers are written unless unwrapping is on and t has a single element. With
        // unwrapping enabled, a one-element list is written as its bare element, while a
        // two-element list still gets markers.
        if (!(bool == null ? outputContext.isEnabled(SerializationOption.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED) : bool.booleanValue()) || !hasSingleElement(t)) {
            outputGenerator.setCurrentValue((Object) t);
            outputGenerator.beginArray();
            writeContents(t, outputGenerator, outputContext);
            outputGenerator.endArray();
            return;
        }
        writeContents(t, outputGenerator, outputContext);
    }

    @Override
    public final void writeWithType(T t, OutputGenerator outputGenerator, OutputContext outputContext, TypeIdSerializer resultCode) {
        outputGenerator.setCurrentValue((Object) t);
        // The type id always uses the array shape here, so writeWithType never unwraps a single
        // element, whatever unwrapSingle says.
        WrittenTypeId resultDrawn = resultCode.writePrefix(outputGenerator, resultCode.createTypeId(t, ValueShape.START_ARRAY));
        writeContents(t, outputGenerator, outputContext);
        resultCode.writeSuffix(outputGenerator, resultDrawn);
    }

    /**
     * Applies the same rule as write, for subclasses that need to know the effective setting.
     */
    protected final boolean shouldUnwrapSingle(OutputContext outputContext) {
        Boolean bool = this.unwrapSingle;
        return bool == null ? outputContext.isEnabled(SerializationOption.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED) : bool.booleanValue();
    }

    protected abstract void writeContents(T t, OutputGenerator outputGenerator, OutputContext outputContext);
}
