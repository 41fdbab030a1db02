/*
 * Gson adapter that reads and writes ScreenData as a JSON object keyed by numeric field ids from a
 * FieldNameWriter and a FieldNameReader. write emits frame color, show-frame flag and widget list
 * under ids 21, 50 and 28. read maps ids 43, 32 and 22 to show-frame, frame color and widgets, and
 * skips any other id. A JSON null for the whole value reads and writes as null.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.symbol.zebrahud.ScreenData;
import core.RuntimeAdapterSelector;

import java.io.IOException;
import java.util.List;

public final class ScreenDataTypeAdapter extends TypeAdapter implements Codec {
  private Gson gson;
  private FieldNameWriter nameWriter;
  private FieldNameReader fieldNames;
  
  public ScreenDataTypeAdapter(Gson gson, FieldNameReader fieldNames, FieldNameWriter nameWriter) {
    this.gson = gson;
    this.fieldNames = fieldNames;
    this.nameWriter = nameWriter;
  }

  // Field names are written and read as numeric ids.
  @Override
  public final void write(JsonWriter writer, Object object) throws IOException {
    if (object == null) {
      writer.nullValue();
      return;
    }
    ScreenData value = (ScreenData)object;
    FieldNameWriter name = this.nameWriter;
    Gson gson = this.gson;
    writer.beginObject();
    String frameColor = value.getFrameColor();
      name.writeFieldName(writer, 21);
      String frameColor1 = value.getFrameColor();
      writer.value(frameColor1);
    Boolean showFrame = value.getShowFrame();
      name.writeFieldName(writer, 50);
    Boolean showFrame1 = value.getShowFrame();
      writer.value(showFrame1);
    List<ScreenData.Widget> widgets = value.getWidgets();
    if ((Object) value != value.getWidgets()) {
      name.writeFieldName(writer, 28);
      WidgetListType widgetListType = new WidgetListType();
      // Writing delegates to whichever adapter RuntimeAdapterSelector picks from the Gson
      // instance, the declared widget list type and the list value.
      RuntimeAdapterSelector.adapterForType(gson, widgetListType, widgets).write(writer, widgets);
    }
    writer.endObject();
  }
  
  @Override
  public final Object read(JsonReader reader) throws IOException {
    int present;
    JsonToken jsonToken = reader.peek();
    if (jsonToken == JsonToken.NULL) {
      reader.skipValue();
      return null;
    }
    ScreenData object = new ScreenData();
    Gson gson = this.gson;
    FieldNameReader nameReader = this.fieldNames;
    reader.beginObject();
    while (reader.hasNext()) {
      int n = nameReader.readFieldId(reader);
      // The value token is only peeked, so each case can either read it or, for null, break to the
      // nextNull below.
      JsonToken internal = reader.peek();
      if (internal == JsonToken.NULL) {
        present = 0;
      } else {
        present = 1;
      }
      switch (n) {
        // Unknown ids have their value skipped whatever its type, so extra fields do not stop
        // parsing.
        default: {
          reader.skipValue();
          continue;
        }
        case 43: {
          if (present != 0) {
            Boolean bool = gson.getAdapter(TypeToken.get(Boolean.class)).read(reader);
            object.setShowFrame(bool);
            continue;
          }
          object.setShowFrame(null);
          break;
        }
        case 32: {
          if (present != 0) {
            JsonToken internal4 = reader.peek();
            JsonToken internal3 = JsonToken.BOOLEAN;
            String string2;
            // A boolean token is accepted as a frame color and stored as text, so true becomes
            // "true"; any other token goes to nextString.
            if (internal4 != internal3) {
              string2 = reader.nextString();
            } else {
              boolean bool2 = reader.nextBoolean();
              string2 = Boolean.toString(bool2);
            }
            object.setFrameColor(string2);
            continue;
          }
          object.setFrameColor(null);
          break;
        }
        case 22: {
          if (present != 0) {
            List list7 = (List)gson.getAdapter(new WidgetListType()).read(reader);
            object.setWidgets(list7);
            continue;
          }
          object.setWidgets(null);
          break;
        }
      }
      // Reached only by break from a null case: the field has been set to null, and the JSON null
      // token must still be consumed before the next name.
      reader.nextNull();
    }
    reader.endObject();
    return object;
  }
}
