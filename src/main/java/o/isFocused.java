package o;

import java.io.IOException;

/**
 * Both calls return an isFocused and may throw IOException.
 */
public interface isFocused {
  isFocused read(String value) throws IOException;
  isFocused asBinder(boolean flag) throws IOException;
}
