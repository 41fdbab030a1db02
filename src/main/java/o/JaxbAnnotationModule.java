package o;

/**
 * Registers a ModuleExtension either before or after the existing ones, depending on the priority.
 */
public class JaxbAnnotationModule extends ModuleBase {
    private Priority priority = Priority.PRIMARY;
    private ModuleExtension extension;
    private com.fasterxml.jackson.annotation.JsonInclude.Include option;

    public enum Priority {
        PRIMARY,
        SECONDARY
    }

    @Override
    public final String getName() {
        // Subclasses report their own simple class name.
        return getClass().getSimpleName();
    }

    @Override
    public final app.LibraryVersion getInfo() {
        return app.JaxbModuleVersion.JACKSON_JAXB_ANNOTATIONS;
    }

    @Override
    public final void register(ModuleBase.Listener setupContext) {
        ModuleExtension moduleExtension = new ModuleExtension(setupContext.getFactory());
        // The ordinal branches follow the enum's declaration order; reordering the constants would
        // swap the two behaviours.
        int ordinal = this.priority.ordinal();
        if (ordinal == 0) {
            setupContext.insertFirst(moduleExtension);
        } else if (ordinal == 1) {
            setupContext.append(moduleExtension);
        }
    }
}
