/*
 * Contract for clearing settings, reporting whether they are enabled, and setting a named string
 * value.
 */
package o;

public interface SystemSettings
{
    void clear();

    boolean isEnabled();

    void set(String setting, String value);
}
