package o;

/**
 * Installs the content of a ViewDefinition.
 */
public interface ContentInstall {
}
