package app;

/**
 * Builds the text component a settings screen shows.
 */
public abstract class ComponentFactory {
    public abstract TextComponent create();
}
