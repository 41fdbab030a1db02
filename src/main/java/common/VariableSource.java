package common;

/**
 * Resolves the ${...} variables of the logging configuration: lookup gives a variable's value,
 * getPrefix the character that marks the variables this source resolves.
 */
interface VariableSource {
    String lookup(String name);

    String getDescription();

    char getPrefix();
}
