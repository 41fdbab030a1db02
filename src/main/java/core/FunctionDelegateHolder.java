/*
 * Exposes the Kotlin function object that an implementation delegates to.
 */
package core;
import kotlin.Function;

public interface FunctionDelegateHolder {

   Function<?> getFunctionDelegate();
}
