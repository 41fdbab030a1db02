/*
 * Base for named components whose getName is final and always returns "console".
 */
package common;

abstract class AbstractConsoleComponent implements NamedComponent {
    @Override // common.NamedComponent
    public final String getName() {
        return "console";
    }
}
