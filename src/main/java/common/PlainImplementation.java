/*
 * Declares no members of its own while implementing the plain contract.
 */
package common;

public final class PlainImplementation implements PlainContract {
}
