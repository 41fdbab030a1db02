/*
 * Holds the version parsed for the Jackson JAXB annotations module.
 */
package app;

public final class JaxbModuleVersion {

    public static final LibraryVersion JACKSON_JAXB_ANNOTATIONS = VersionParser.parse(
            "2.9.8", "com.fasterxml.jackson.module", "jackson-module-jaxb-annotations");
}
