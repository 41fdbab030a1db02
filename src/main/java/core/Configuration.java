package core;

/** The configuration a Configurable reports (getConfiguration). */
public interface Configuration {
}
