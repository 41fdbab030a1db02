/*
 * An immutable holder pairing a ContentSetup, a ContentInstall and an onRemove Runnable, all set
 * in the constructor.
 */
package o;

public final class ViewDefinition {

    public final ContentSetup setup;
    public final ContentInstall install;
    public final Runnable onRemove;

    public ViewDefinition(final ContentSetup setup, final ContentInstall content, final Runnable onRemove) {
        this.setup = setup;
        this.install = content;
        this.onRemove = onRemove;
    }
}
