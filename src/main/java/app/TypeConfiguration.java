package app;

import java.util.Collection;

/** Settings for mapping types to JVM types: predefined types, names, and how to handle special cases. */
public interface TypeConfiguration {
    Object predefinedTypeOf(Descriptor descriptor);

    TypeRef preprocess(TypeRef type);

    void handleType(TypeRef type, Descriptor descriptor);

    boolean allowsDefaults();

    String internalNameOf(Descriptor descriptor);

    TypeRef intersectionOf(Collection<TypeRef> types);

    String fullNameOf(Descriptor descriptor);
}
