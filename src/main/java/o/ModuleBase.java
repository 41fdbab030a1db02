/*
 * Base for pluggable modules: each reports a name and version info, and register hands it a
 * Listener through which it adds handlers, modifiers, resolvers, providers and extensions.
 */
package o;

public abstract class ModuleBase {

    public interface Listener {
        void addHandlers(SerializerSource handlerSet);

        void addModifier(ValueModifier valueModifier);

        <C extends ModuleOwner> C getOwner();

        void addResolver(TypeResolver typeResolver);

        app.LibraryVersion getVersion();

        void addKeyHandlers(SerializerSource handlerSet);

        void addProvider(ValueProvider valueProvider);

        com.fasterxml.jackson.databind.type.TypeFactory getFactory();

        void insertFirst(ModuleExtension extension);

        void append(ModuleExtension extension);
    }

    public abstract app.LibraryVersion getInfo();

    public abstract String getName();

    public abstract void register(Listener listener);

    /**
     * Defaults to the class name, so instances of one subclass share a key.
     */
    public Object getKey() {
        return getClass().getName();
    }
}
