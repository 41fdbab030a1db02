/*
 * Empty abstract base implementing SourceHandler, adding no members of its own.
 */
package o;

public abstract class AbstractSourceHandler implements SourceHandler {
}
