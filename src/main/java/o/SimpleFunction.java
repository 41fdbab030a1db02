/*
 * Concrete, instantiable subclass of FunctionBase that adds no members.
 */
package o;

public class SimpleFunction extends FunctionBase {
}
