package app;

/** The state setting a ColorConfigBuilder stores as given. */
public final class ConfigState {
}
