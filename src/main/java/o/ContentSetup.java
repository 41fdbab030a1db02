package o;

/**
 * Sets up the content of a ViewDefinition.
 */
public interface ContentSetup {
}
