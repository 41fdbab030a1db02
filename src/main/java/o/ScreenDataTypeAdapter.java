package o;

import com.symbol.zebrahud.ScreenData;

import java.io.IOException;
import java.util.List;

/**
 * Adapter for ScreenData that writes and reads member names as numeric ids through the name writer
 * and reader, not as literal strings.
 */
public final class ScreenDataTypeAdapter extends JsonTypeAdapter implements GeneratedJsonAdapter {
  private JsonMapper gson;
  private FieldNameWriter nameWriter;
  private FieldNameReader fieldNames;
  
  public ScreenDataTypeAdapter(JsonMapper gson, FieldNameReader fieldNames, FieldNameWriter nameWriter) {
    this.gson = gson;
    this.fieldNames = fieldNames;
    this.nameWriter = nameWriter;
  }

  // Field names are written and read as numeric ids.
  @Override
  public final void write(JsonOutput writer, Object object) throws IOException {
    // A null ScreenData is written as a JSON null, not as an empty object.
    if (object == null) {
      writer.nullValue();
      return;
    }
    ScreenData value = (ScreenData)object;
    FieldNameWriter name = this.nameWriter;
    JsonMapper gson = this.gson;
    writer.beginObject();
    String frameColor = value.frameColor;
      name.writeName(writer, 21);
      String frameColor1 = value.frameColor;
      writer.stringValue(frameColor1);
    Boolean showFrame = value.showFrame;
      name.writeName(writer, 50);
    Boolean showFrame1 = value.showFrame;
      writer.booleanValue(showFrame1);
    List<ScreenData.Widget> widgets = value.widgets;
    if (value != value.widgets) {
      name.writeName(writer, 28);
      WidgetListType widgetListType = new WidgetListType();
      AdapterResolver.resolve(gson, widgetListType, widgets).write(writer, widgets);
    }
    writer.endObject();
  }
  
  /**
   * A JSON null yields null. Unknown name ids are skipped. A null member sets its field to null.
   */
  @Override
  public final Object read(JsonInput reader) {
    int present;
    TokenKind jsonToken = reader.peek();
    if (jsonToken == TokenKind.NULL) {
      reader.skipValue();
      return null;
    }
    ScreenData object = new ScreenData();
    JsonMapper gson = this.gson;
    FieldNameReader nameReader = this.fieldNames;
    reader.beginObject();
    while (reader.hasNext()) {
      int n = nameReader.readName(reader);
      TokenKind internal = reader.peek();
      // For a JSON null the token is left unread. The nextNull call after the switch consumes it.
      if (internal == TokenKind.NULL) {
        present = 0;
      } else {
        present = 1;
      }
      switch (n) {
        default: {
          reader.skipValue();
          continue;
        }
        case 43: {
          if (present != 0) {
            Boolean bool = (Boolean)gson.getAdapter(TypeReference.of(Boolean.class)).read(reader);
            object.showFrame = bool;
            continue;
          }
          object.showFrame = null;
          break;
        }
        case 32: {
          if (present != 0) {
            TokenKind internal4 = reader.peek();
            TokenKind internal3 = TokenKind.BOOLEAN;
            String string2;
            // A boolean token is accepted for frameColor and stored as its text, so true becomes
            // "true".
            if (internal4 != internal3) {
              string2 = reader.nextString();
            } else {
              boolean bool2 = reader.nextBoolean();
              string2 = Boolean.toString(bool2);
            }
            object.frameColor = string2;
            continue;
          }
          object.frameColor = null;
          break;
        }
        case 22: {
          if (present != 0) {
            List list7 = (List)gson.getAdapter(new WidgetListType()).read(reader);
            object.widgets = list7;
            continue;
          }
          object.widgets = null;
          break;
        }
      }
      // Only reached through a break, that is, a null member with a known id. The continue paths
      // have already consumed their value.
      reader.nextNull();
    }
    reader.endObject();
    return object;
  }
}
