/*
 * Wraps a JAXB XmlAdapter as a Jackson converter. Each convert call runs the adapter in the one
 * direction fixed at construction. getOutputType reports the output type given to the constructor.
 */
package app;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.fasterxml.jackson.databind.util.StdConverter;

public final class AdapterConverter extends StdConverter<Object, Object> {
    private XmlAdapter<Object, Object> adapter;
    private JavaType inType;
    private JavaType outType;
    /**
     * True makes convert call adapter.marshal; false makes it call adapter.unmarshal.
     */
    private boolean marshal;

    public AdapterConverter(XmlAdapter<?, ?> adapter, JavaType inType, JavaType outType, boolean marshal) {
        this.adapter = (XmlAdapter<Object, Object>) adapter;
        this.inType = inType;
        this.outType = outType;
        this.marshal = marshal;
    }

    @Override
    public final Object convert(Object value) {
        try {
            if (marshal) {
                value = adapter.marshal(value);
            } else {
                value = adapter.unmarshal(value);
            }
            return value;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final JavaType getOutputType(TypeFactory resolver) {
        return outType;
    }
}
