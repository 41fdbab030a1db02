package o;

import java.util.Map;

/**
 * String map whose put takes any value and stores it as a string.
 */
public interface StringConvertingMap extends Map<String, String> {
    String put(String key, Object value);
}
