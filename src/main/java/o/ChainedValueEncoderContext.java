package o;

import java.io.IOException;

/**
 * Both calls return a ChainedValueEncoderContext and may throw IOException.
 */
public interface ChainedValueEncoderContext {
  ChainedValueEncoderContext read(String value) throws IOException;
  ChainedValueEncoderContext asBinder(boolean flag) throws IOException;
}
