/*
 * Component whose configuration can be extended with options and read back.
 */
package core;

public interface Configurable extends Component {

  Configurable withOption(ConfigurationOption option);

  Configuration getConfiguration();
}
