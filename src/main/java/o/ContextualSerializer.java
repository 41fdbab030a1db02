package o;

/** A serializer that gives the one to use for the property it writes, with the provider at hand. */
public interface ContextualSerializer {
    r8lambda3VrmmHeIN9Sasz9FquQXdvV7x_o<?> onTransact(ImmLeaksCleaner provider, PropertyInfo property);
}
