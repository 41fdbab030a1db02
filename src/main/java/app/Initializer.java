package app;

/**
 * Named one-time setup step; building it is the setup.
 */
final class Initializer {
    final String name;

    Initializer(String name) {
        this.name = name;
    }
}
