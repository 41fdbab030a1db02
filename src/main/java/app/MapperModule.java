package app;

/** A set of handlers a mapper registers as one module. */
public class MapperModule {
}
