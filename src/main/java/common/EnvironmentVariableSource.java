/*
 * Variable source backed by process environment variables through System.getenv. It is used only
 * as a singleton and is identified by the '$' prefix.
 */
package common;

final class EnvironmentVariableSource implements VariableSource {
    static final EnvironmentVariableSource INSTANCE = new EnvironmentVariableSource();

    private EnvironmentVariableSource() {
    }

    @Override
    public final String lookup(String name) {
        // Returns null when the variable is not set.
        return System.getenv(name);
    }

    @Override
    public final String getDescription() {
        return "environment variables";
    }

    @Override
    public final char getPrefix() {
        return '$';
    }
}
