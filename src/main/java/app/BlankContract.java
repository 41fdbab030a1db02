/*
 * Interface with no members.
 */
package app;

public interface BlankContract {
}
