/*
 * Combines ConfigInput and ConfigWriter with access to the current Config object.
 */
package o;

public interface ConfigProvider extends ConfigInput, ConfigWriter {

    Config getConfig();

}
