/*
 * Command whose name is the fixed string startSession.
 */
package o;

public final class StartSession extends Command {
    @Override 
    public final String getName() {
        return "startSession";
    }
}
