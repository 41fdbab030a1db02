package core;

/** An option a Configurable is asked for (withOption). */
public interface ConfigurationOption {
}
