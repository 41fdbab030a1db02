/*
 * Gson TypeAdapter that writes and reads a ScreenData.Widget as a JSON object. Property names
 * travel as integer ids: write emits each name through nameTable from an id, and read turns each
 * incoming name into an id through nameIndex and switches on it, so the two numberings are
 * separate. Enum and int[] properties are delegated to adapters obtained from the Gson instance.
 * Strings, numbers and most booleans go straight through the JsonReader and JsonWriter. A JSON
 * null maps to a null Widget in both directions.
 */
package app;

import com.symbol.zebrahud.GravityType;
import com.symbol.zebrahud.ImageScale;
import com.symbol.zebrahud.ScreenData;
import com.symbol.zebrahud.WidgetType;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import core.RuntimeAdapterSelector;
import o.Codec;
import o.FieldNameReader;
import o.FieldNameWriter;

import java.io.IOException;

public final class WidgetJsonAdapter extends TypeAdapter implements Codec {
    /**
     * Gson instance used to get adapters for the enum, int[] and Boolean properties.
     */
    private Gson binder;
    /**
     * Maps each incoming property name to the integer id that read switches on.
     */
    private FieldNameReader nameIndex;
    /**
     * Emits the property name for an integer id during write.
     */
    private FieldNameWriter nameTable;

    public WidgetJsonAdapter(Gson gson, FieldNameReader typeAdapter, FieldNameWriter kTypeAdapters) {
        this.binder = gson;
        this.nameIndex = typeAdapter;
        this.nameTable = kTypeAdapters;
    }

    @Override
    public final void write(JsonWriter value, Object a) throws IOException {
        // A null widget is written as a JSON null rather than an empty object, which matches the
        // null check at the start of read.
        if (a == null) {
            value.nullValue();
        } else {
            ScreenData.Widget value2 = (ScreenData.Widget) a;
            Gson typeAdapter = this.binder;
            FieldNameWriter kTypeAdapters = this.nameTable;
            // All twelve properties are written in this fixed order on every call. Read does not
            // rely on that order because it dispatches on each id.
            value.beginObject();
            // Write ids differ from read ids for the same property. For example, bold is written
            // under id 23 but read back under case 49.
            kTypeAdapters.writeFieldName(value, 23);
            value.value(value2.getBold());
            String s = value2.getColor();
            kTypeAdapters.writeFieldName(value, 43);
            value.value(value2.getColor());
            String s2 = value2.getColorBack();
            kTypeAdapters.writeFieldName(value, 13);
            value.value(value2.getColorBack());
            String s3 = value2.getData();
            kTypeAdapters.writeFieldName(value, 9);
            value.value(value2.getData());
            GravityType zGravityType = value2.getGravity();
            kTypeAdapters.writeFieldName(value, 29);
            // Gravity, image scale, position, positionPoint and type are written by whichever
            // adapter RuntimeAdapterSelector.adapterForClass picks from the Gson instance, the
            // declared class and the current value.
            RuntimeAdapterSelector.adapterForClass(typeAdapter, GravityType.class, value2.getGravity()).write(value, value2.getGravity());
            ImageScale zImageScale = value2.getImageScale();
            kTypeAdapters.writeFieldName(value, 27);
            RuntimeAdapterSelector.adapterForClass(typeAdapter, ImageScale.class, value2.getImageScale()).write(value, value2.getImageScale());
            kTypeAdapters.writeFieldName(value, 3);
            // Lines and sort are boxed and written as JSON numbers.
            value.value(Integer.valueOf(value2.getLines()));
            kTypeAdapters.writeFieldName(value, 38);
            RuntimeAdapterSelector.adapterForClass(typeAdapter, int[].class, value2.getPosition()).write(value, value2.getPosition());
            kTypeAdapters.writeFieldName(value, 25);
            RuntimeAdapterSelector.adapterForClass(typeAdapter, int[].class, value2.getPositionPoint()).write(value, value2.getPositionPoint());
            kTypeAdapters.writeFieldName(value, 61);
            value.value(Integer.valueOf(value2.getSort()));
            WidgetType zWidgetType = value2.getType();
            kTypeAdapters.writeFieldName(value, 56);
            RuntimeAdapterSelector.adapterForClass(typeAdapter, WidgetType.class, value2.getType()).write(value, value2.getType());
            kTypeAdapters.writeFieldName(value, 42);
            value.value(value2.getVisible());
            value.endObject();
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A top-level JSON null is consumed and yields null instead of a Widget.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        // Properties absent from the JSON keep whatever the Widget constructor set.
        ScreenData.Widget value = new ScreenData.Widget();
        Gson typeAdapter = this.binder;
        FieldNameReader typeAdapterRuntimeTypeWrapper = this.nameIndex;
        reader.beginObject();
        while (reader.hasNext()) {
            // The property name has been turned into an id, but its value is still pending, so the
            // peek below inspects the value token.
            int asInt = typeAdapterRuntimeTypeWrapper.readFieldId(reader);
            // True unless the pending value is a JSON null. Every case picks its branch on this
            // flag.
            boolean asBoolean = reader.peek() != JsonToken.NULL;
            // a read value goes on to the next field; a null one is consumed below
            switch (asInt) {
                case 5:
                    if (asBoolean) {
                        // Like the other object properties, type is cleared with setType(null)
                        // when the JSON value is null.
                        value.setType(typeAdapter.getAdapter(TypeToken.get(WidgetType.class)).read(reader));
                        continue;
                    } else {
                        value.setType(null);
                        break;
                    }
                case 7:
                    if (asBoolean) {
                        value.setPosition(typeAdapter.getAdapter(TypeToken.get(int[].class)).read(reader));
                        continue;
                    } else {
                        value.setPosition(null);
                        break;
                    }
                case 9:
                    if (asBoolean) {
                        value.setGravity(typeAdapter.getAdapter(TypeToken.get(GravityType.class)).read(reader));
                        continue;
                    } else {
                        value.setGravity(null);
                        break;
                    }
                case 10:
                    if (asBoolean) {
                        value.setImageScale(typeAdapter.getAdapter(TypeToken.get(ImageScale.class)).read(reader));
                        continue;
                    } else {
                        value.setImageScale(null);
                        break;
                    }
                case 15:
                    if (asBoolean) {
                        // String properties also accept a JSON boolean and store its text, so true
                        // becomes "true". A JSON number passes through nextString as its text.
                        value.setData(reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()));
                        continue;
                    } else {
                        value.setData(null);
                        break;
                    }
                case 17:
                    if (asBoolean) {
                        try {
                            // A value that is not an int, such as 1.5, makes nextInt throw
                            // NumberFormatException, which is rethrown as JsonSyntaxException. A
                            // null value leaves sort untouched and is consumed only by the
                            // nextNull below.
                            value.setSort(reader.nextInt());
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    break;
                case 27:
                    if (asBoolean) {
                        try {
                            value.setLines(reader.nextInt());
                            continue;
                        } catch (NumberFormatException e2) {
                            throw new JsonSyntaxException(e2);
                        }
                    }
                    break;
                case 28:
                    if (asBoolean) {
                        value.setColorBack(reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()));
                        continue;
                    } else {
                        value.setColorBack(null);
                        break;
                    }
                case 35:
                    if (asBoolean) {
                        // Visible and bold are read as Boolean through Gson. Unlike the string and
                        // object properties, a JSON null does not call the setter, so the earlier
                        // value stays.
                        value.setVisible(typeAdapter.getAdapter(TypeToken.get(Boolean.class)).read(reader));
                        continue;
                    } else {
                        break;
                    }
                case 42:
                    if (asBoolean) {
                        value.setPositionPoint(typeAdapter.getAdapter(TypeToken.get(int[].class)).read(reader));
                        continue;
                    } else {
                        value.setPositionPoint(null);
                        break;
                    }
                case 49:
                    if (asBoolean) {
                        value.setBold(typeAdapter.getAdapter(TypeToken.get(Boolean.class)).read(reader));
                        continue;
                    } else {
                        break;
                    }
                case 58:
                    if (asBoolean) {
                        value.setColor(reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean()));
                        continue;
                    } else {
                        value.setColor(null);
                        break;
                    }
                default:
                    // Unknown ids skip the whole value, including nested objects or arrays, so
                    // unrecognized properties are ignored.
                    reader.skipValue();
                    continue;
            }
            // Reached only through a break, which means the value was a JSON null. Without this
            // call, the next loop pass would meet the null token instead of a property name.
            reader.nextNull();
        }
        // endObject needs every property value to have been consumed, which the continue and
        // nextNull paths each ensure.
        reader.endObject();
        return value;
    }
}
