package app;

import com.symbol.zebrahud.GravityType;
import com.symbol.zebrahud.ImageScale;
import com.symbol.zebrahud.ScreenData;
import com.symbol.zebrahud.WidgetType;

import java.io.IOException;

public final class WidgetJsonAdapter extends ValueAdapter implements GeneratedAdapter {
    private JsonBinder binder;
    private FieldNameIndex nameIndex;
    private FieldNameTable nameTable;

    public WidgetJsonAdapter(JsonBinder gson, FieldNameIndex typeAdapter, FieldNameTable kTypeAdapters) {
        this.binder = gson;
        this.nameIndex = typeAdapter;
        this.nameTable = kTypeAdapters;
    }

    @Override
    public final void write(JsonOutput value, Object a) throws IOException {
        // A null widget is written as JSON null instead of an object.
        if (a == null) {
            value.writeNull();
        } else {
            ScreenData.Widget value2 = (ScreenData.Widget) a;
            JsonBinder typeAdapter = this.binder;
            FieldNameTable kTypeAdapters = this.nameTable;
            value.beginObject();
            // Every field is always written, in this fixed order. The numbers select names from
            // nameTable and are not the same ids that read gets from nameIndex.
            kTypeAdapters.writeFieldName(value, 23);
            value.writeValue(value2.bold);
            String s = value2.color;
            kTypeAdapters.writeFieldName(value, 43);
            value.writeValue(value2.color);
            String s2 = value2.colorBack;
            kTypeAdapters.writeFieldName(value, 13);
            value.writeValue(value2.colorBack);
            String s3 = value2.data;
            kTypeAdapters.writeFieldName(value, 9);
            value.writeValue(value2.data);
            GravityType zGravityType = value2.gravity;
            kTypeAdapters.writeFieldName(value, 29);
            // Enum and array fields go through the runtime-type adapter for their current value.
            RuntimeAdapters.forValue(typeAdapter, GravityType.class, value2.gravity).write(value, value2.gravity);
            ImageScale zImageScale = value2.imageScale;
            kTypeAdapters.writeFieldName(value, 27);
            RuntimeAdapters.forValue(typeAdapter, ImageScale.class, value2.imageScale).write(value, value2.imageScale);
            kTypeAdapters.writeFieldName(value, 3);
            value.writeNumber(Integer.valueOf(value2.lines));
            kTypeAdapters.writeFieldName(value, 38);
            RuntimeAdapters.forValue(typeAdapter, int[].class, value2.position).write(value, value2.position);
            kTypeAdapters.writeFieldName(value, 25);
            RuntimeAdapters.forValue(typeAdapter, int[].class, value2.positionPoint).write(value, value2.positionPoint);
            kTypeAdapters.writeFieldName(value, 61);
            value.writeNumber(Integer.valueOf(value2.sort));
            WidgetType zWidgetType = value2.type;
            kTypeAdapters.writeFieldName(value, 56);
            RuntimeAdapters.forValue(typeAdapter, WidgetType.class, value2.type).write(value, value2.type);
            kTypeAdapters.writeFieldName(value, 42);
            value.writeValue(value2.visible);
            value.endObject();
        }
    }

    @Override
    public final Object read(JsonInput reader) {
        // A JSON null in place of the object is consumed and yields null.
        if (reader.peek() == JsonTokenType.NULL) {
            reader.skipValue();
            return null;
        }
        ScreenData.Widget value = new ScreenData.Widget();
        JsonBinder typeAdapter = this.binder;
        FieldNameIndex typeAdapterRuntimeTypeWrapper = this.nameIndex;
        reader.beginObject();
        while (reader.hasNext()) {
            int asInt = typeAdapterRuntimeTypeWrapper.readFieldId(reader);
            // True when the next token is a value and not a JSON null.
            boolean asBoolean = reader.peek() != JsonTokenType.NULL;
            // a read value goes on to the next field; a null one is consumed below
            switch (asInt) {
                case 5:
                    if (asBoolean) {
                        value.type = (WidgetType) typeAdapter.adapterFor(TypeKey.of(WidgetType.class)).read(reader);
                        continue;
                    } else {
                        value.type = null;
                        break;
                    }
                case 7:
                    if (asBoolean) {
                        value.position = (int[]) typeAdapter.adapterFor(TypeKey.of(int[].class)).read(reader);
                        continue;
                    } else {
                        value.position = null;
                        break;
                    }
                case 9:
                    if (asBoolean) {
                        value.gravity = (GravityType) typeAdapter.adapterFor(TypeKey.of(GravityType.class)).read(reader);
                        continue;
                    } else {
                        value.gravity = null;
                        break;
                    }
                case 10:
                    if (asBoolean) {
                        value.imageScale = (ImageScale) typeAdapter.adapterFor(TypeKey.of(ImageScale.class)).read(reader);
                        continue;
                    } else {
                        value.imageScale = null;
                        break;
                    }
                case 15:
                    if (asBoolean) {
                        // A boolean token is accepted for this string field and stored as "true"
                        // or "false".
                        value.data = reader.peek() != JsonTokenType.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        continue;
                    } else {
                        value.data = null;
                        break;
                    }
                case 17:
                    if (asBoolean) {
                        try {
                            // A null here leaves the field at its current value. A number that
                            // does not fit an int is rethrown as JsonFormatException.
                            value.sort = reader.nextInt();
                            continue;
                        } catch (NumberFormatException e) {
                            throw new JsonFormatException(e);
                        }
                    }
                    break;
                case 27:
                    if (asBoolean) {
                        try {
                            value.lines = reader.nextInt();
                            continue;
                        } catch (NumberFormatException e2) {
                            throw new JsonFormatException(e2);
                        }
                    }
                    break;
                case 28:
                    if (asBoolean) {
                        value.colorBack = reader.peek() != JsonTokenType.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        continue;
                    } else {
                        value.colorBack = null;
                        break;
                    }
                case 35:
                    if (asBoolean) {
                        // A null for visible or bold leaves the field unchanged, unlike the other
                        // object fields, which are set to null.
                        value.visible = (Boolean) typeAdapter.adapterFor(TypeKey.of(Boolean.class)).read(reader);
                        continue;
                    } else {
                        break;
                    }
                case 42:
                    if (asBoolean) {
                        value.positionPoint = (int[]) typeAdapter.adapterFor(TypeKey.of(int[].class)).read(reader);
                        continue;
                    } else {
                        value.positionPoint = null;
                        break;
                    }
                case 49:
                    if (asBoolean) {
                        value.bold = (Boolean) typeAdapter.adapterFor(TypeKey.of(Boolean.class)).read(reader);
                        continue;
                    } else {
                        break;
                    }
                case 58:
                    if (asBoolean) {
                        value.color = reader.peek() != JsonTokenType.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        continue;
                    } else {
                        value.color = null;
                        break;
                    }
                default:
                    // Unknown field ids are skipped whole, so extra JSON properties are ignored.
                    reader.skipValue();
                    continue;
            }
            // Only reached after a break, so the pending token is always the null that was peeked.
            reader.nextNull();
        }
        reader.endObject();
        return value;
    }
}
