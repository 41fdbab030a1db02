package app;

/** The ML Kit log record that ComponentDescriptorEncoder writes (fields name, type, version, featureLevel). */
final class ComponentDescriptor {
}
