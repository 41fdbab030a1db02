/*
 * Contract that turns a field value into a string, given its field id and a format modifier.
 */
package o;

public interface DataFormatter {
    String format(String fieldId, String formatModifier, Object fieldValue);
}
