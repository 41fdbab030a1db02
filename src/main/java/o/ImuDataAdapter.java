/*
 * Gson type adapter for ImuData, which holds four List<Double> fields (a, g, m, q) and a Double t.
 * On write, each field goes under a name that the FieldNameWriter produces for a numeric id. Its
 * value is written by an adapter that RuntimeAdapterSelector picks from the Gson instance, the
 * declared type and the runtime value. On read, the FieldNameReader turns each name into an id,
 * and the case for that id reads the value with Gson's adapter for the field's type. Values under
 * unrecognised ids are skipped. ListTokenA, ListTokenG, ListTokenM and ListTokenQ are the type
 * tokens that carry each list's generic type to Gson.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.symbol.zebrahud.ImuData;
import core.RuntimeAdapterSelector;

import java.io.IOException;
import java.util.List;

public final class ImuDataAdapter extends TypeAdapter implements Codec {
    private final Gson factory;
    private final FieldNameReader intAdapter;
    private final FieldNameWriter tagWriter;

    public ImuDataAdapter(Gson reg,
                          FieldNameReader int_adapter,
                          FieldNameWriter tag_writer) {
        this.factory = reg;
        this.intAdapter = int_adapter;
        this.tagWriter = tag_writer;
    }

    @Override
    public final void write(JsonWriter out, Object arg_value) throws IOException {
        if (arg_value == null) {
            out.nullValue();
            return;
        }
        ImuData arg = (ImuData)arg_value;
        Gson reg = this.factory;
        FieldNameWriter tagWriter = this.tagWriter;
        // Each field written below emits its name first and then its value, which keeps the JSON
        // object well formed.
        out.beginObject();
        if(arg != arg.a) {
            tagWriter.writeFieldName(out, 6);
            List<Double> a = arg.a;
            // adapterForType receives the Gson instance, the declared list token and the actual
            // value, and the adapter it returns writes the list under the name just emitted.
            RuntimeAdapterSelector.adapterForType(reg, new ListTokenA(), a).write(out, a);
        }
        if(arg != arg.g) {
            tagWriter.writeFieldName(out, 1);
            List<Double> g = arg.g;
            RuntimeAdapterSelector.adapterForType(reg, new ListTokenG(), g).write(out, g);
        }
        if(arg != arg.m) {
            tagWriter.writeFieldName(out, 26);
            List<Double> m = arg.m;
            RuntimeAdapterSelector.adapterForType(reg, new ListTokenM(), m).write(out, m);
        }
        if(arg != arg.q) {
            tagWriter.writeFieldName(out, 53);
            List<Double> q = arg.q;
            RuntimeAdapterSelector.adapterForType(reg, new ListTokenQ(), q).write(out, q);
        }
        if((Object) arg != arg.t) {
            tagWriter.writeFieldName(out, 60);
            Double t = arg.t;
            // t is looked up by class rather than by type token, because Double has no generic
            // parameter to preserve.
            RuntimeAdapterSelector.adapterForClass(reg, Double.class, t).write(out, t);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A null at this position is consumed and returns null rather than an empty ImuData.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        ImuData result = new ImuData();
        Gson reg = this.factory;
        FieldNameReader int_adapter = this.intAdapter;

        in.beginObject();
        while (in.hasNext()) {
            int pos = int_adapter.readFieldId(in);
            // isSet is taken before the switch, so each case can tell a JSON null from a real
            // value without consuming the token.
            boolean isSet = in.peek() != JsonToken.NULL;
            // Read values continue with the next field; null values are consumed after the switch.
            switch (pos) {
                case 6: {
                    if (isSet) {
                        // Id 6 fills field m. Each case asks Gson for its adapter every time that
                        // field appears.
                        TypeAdapter tagReader = reg.getAdapter(new ListTokenM());
                        result.m = (List<Double>)tagReader.read(in);
                        continue;
                    } else {
                        result.m = null;
                    }
                    break;
                }
                case 8: {
                    if (isSet) {
                        // A plain Double needs only the class-based TypeToken, not a list token.
                        TypeAdapter tagReader = reg.getAdapter(TypeToken.get(Double.class));
                        result.t = (Double)tagReader.read(in);
                        continue;
                    } else {
                        result.t = null;
                    }
                    break;
                }
                case 26: {
                    if (isSet) {
                        TypeAdapter tagReader = reg.getAdapter(new ListTokenA());
                        result.a = (List<Double>)tagReader.read(in);
                        continue;
                    } else {
                        result.a = null;
                    }
                    break;
                }
                case 38: {
                    if (isSet) {
                        TypeAdapter tagReader = reg.getAdapter(new ListTokenQ());
                        result.q = (List<Double>)tagReader.read(in);
                        continue;
                    } else {
                        result.q = null;
                    }
                    break;
                }
                case 59: {
                    if (isSet) {
                        TypeAdapter tagReader = reg.getAdapter(new ListTokenG());
                        result.g = (List<Double>)tagReader.read(in);
                        continue;
                    } else {
                        result.g = null;
                    }
                    break;
                }
                default: {
                    // An unrecognised id drops its whole value, however deeply nested, which keeps
                    // the reader on the next property name.
                    in.skipValue();
                    continue;
                }
            }
            // Only the null branch of a known id reaches this line. The field has been set to
            // null, and consuming the null token here lets the loop read the next name.
            in.nextNull();
        }
        // endObject requires every property to have been consumed, which the skip and nextNull
        // paths ensure.
        in.endObject();
        return result;
    }
}
