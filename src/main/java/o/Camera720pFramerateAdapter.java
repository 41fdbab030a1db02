/*
 * Converts a Camera720pFramerate event to and from a one-field JSON object for Gson. Field names
 * pass through FieldNameWriter and FieldNameReader, which work in numeric field ids. The Integer
 * framerate is written by an adapter picked at runtime and read by the Gson adapter for Integer. A
 * null event is written and read as JSON null.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.symbol.zebrahud.Camera720pFramerate;
import core.RuntimeAdapterSelector;

import java.io.IOException;

public final class Camera720pFramerateAdapter extends TypeAdapter implements Codec {

  /**
   * Shared Gson instance that supplies the adapter for the Integer framerate field.
   */
  private Gson fieldCodec;
  private FieldNameReader codec;
  private FieldNameWriter valueWriter;

  public Camera720pFramerateAdapter(Gson fieldCodec, FieldNameReader codec, FieldNameWriter valueWriter) {
    this.fieldCodec = fieldCodec;
    this.codec = codec;
    this.valueWriter = valueWriter;
  }

  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    // A null event becomes a bare JSON null rather than an empty object, so read returns null for
    // it.
    if (obj == null) {
      jsonWriter.nullValue();
    } else {
      Camera720pFramerate event = (Camera720pFramerate) obj;
      Gson fieldCodec = this.fieldCodec;
      FieldNameWriter valueWriter = this.valueWriter;
      jsonWriter.beginObject();
      Integer framerate = event.framerate;
      // writes the name of field 14
      valueWriter.writeFieldName(jsonWriter, 14);
      Class fieldType = Integer.class;
      Integer fps = event.framerate;
      // The adapter is looked up from both the declared Integer type and the current value, and it
      // writes the framerate value itself.
      RuntimeAdapterSelector.adapterForClass(fieldCodec, fieldType, fps).write(jsonWriter, fps);
      jsonWriter.endObject();
    }
  }

  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    if (jsonReader.peek() == JsonToken.NULL) {
      jsonReader.skipValue();
      return null;
    }
    Camera720pFramerate event = new Camera720pFramerate();
    Gson fieldCodec = this.fieldCodec;
    FieldNameReader codec = this.codec;
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      int name = codec.readFieldId(jsonReader);
      // Checking for a null token first lets a JSON null be consumed with nextNull instead of
      // being passed to the Integer adapter.
      boolean hasValue = jsonReader.peek() != JsonToken.NULL;
      // The value of any other field id is skipped, so unknown fields are ignored.
      if (name != 61) {
        jsonReader.skipValue();
        continue;
      }

      if (hasValue) {
        event.framerate = fieldCodec.getAdapter(TypeToken.get(Integer.class)).read(jsonReader);
      } else {
        event.framerate = null;
        jsonReader.nextNull();
      }
    }
    jsonReader.endObject();

    return event;
  }
}
