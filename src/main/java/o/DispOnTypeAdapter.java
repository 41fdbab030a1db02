/*
 * Converts a DispOn event to and from a one-field JSON object holding the displayOn string. Field
 * id 16 is used both when writing the name through FieldNameWriter and when matching ids from
 * FieldNameReader. The string is written and read directly on the JsonWriter and JsonReader,
 * without a Gson adapter. A null event maps to JSON null.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.symbol.zebrahud.DispOn;

import java.io.IOException;

public final class DispOnTypeAdapter extends TypeAdapter implements Codec {

  private Gson fieldCodec;
  private FieldNameReader codec;
  private FieldNameWriter valueWriter;

  public DispOnTypeAdapter(Gson fieldCodec, FieldNameReader codec, FieldNameWriter valueWriter) {
    this.fieldCodec = fieldCodec;
    this.codec = codec;
    this.valueWriter = valueWriter;
  }

  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    if (obj == null) {
      jsonWriter.nullValue();
    } else {
      DispOn event = (DispOn) obj;
      FieldNameWriter valueWriter = this.valueWriter;
      jsonWriter.beginObject();
      String type = event.displayOn;
      // writes the name of field 16
      valueWriter.writeFieldName(jsonWriter, 16);
      // A null displayOn is written as JSON null by JsonWriter.value.
      jsonWriter.value(event.displayOn);
      jsonWriter.endObject();
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.skipValue();
      return null;
    }
    DispOn event = new DispOn();
    FieldNameReader codec = this.codec;
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      int name = codec.readFieldId(jsonReader);
      boolean hasValue = jsonReader.peek() != JsonToken.NULL;
      // The value of any field other than id 16 is skipped, so unknown fields are ignored.
      if (name != 16) {
        jsonReader.skipValue();
      } else {
        if (hasValue) {
          // A JSON boolean is turned into its text: true is stored as "true". Other tokens are
          // read with nextString, which also accepts numbers as text.
          event.displayOn = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
        } else {
          event.displayOn = null;
          jsonReader.nextNull();
        }
      }
    }
    jsonReader.endObject();

    return event;
  }
}
