/*
 * Adapts a TokenState to the AsyncToken interface. The getters read the state's response,
 * listener, owner and id, and waitForCompletion blocks on the state with no timeout.
 */
package app;

public class FutureWrapper implements AsyncToken {
    /**
     * Stays null after the no-argument constructor; every method dereferences it, so it must be
     * assigned before use.
     */
    public TokenState recreator = null;

    public FutureWrapper() {
    }

    public FutureWrapper(String logContext) {
        this.recreator = new TokenState(logContext);
    }

    @Override // app.AsyncToken
    public final TokenResponse getResponse() {
        return this.recreator.response;
    }

    @Override // app.AsyncToken
    public final TokenListener getListener() {
        return this.recreator.listener;
    }

    @Override // app.AsyncToken
    public final TokenOwner getOwner() {
        return this.recreator.owner;
    }

    @Override // app.AsyncToken
    public final void waitForCompletion() {
        try {
            TokenState state = this.recreator;
            TokenLogger logger = state.logger;
            String className = TokenState.CLASS_NAME;
            logger.log(className, "waitForCompletion", "407", new Object[]{state.key, -1L, state});
            // no response arrived and the token never completed
            if (state.waitForResponse(-1L) == null && !state.completed) {
                state.logger.log(className, "waitForCompletion", "406", new Object[]{state.key, state});
                throw state.exception = new TokenException(32000);
            }
            if (state.exception != null) {
                throw state.exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // app.AsyncToken
    public final int getId() {
        return this.recreator.id;
    }

    @Override // app.AsyncToken
    public final boolean hasResponseFlag() {
        TokenResponse response = this.recreator.response;
        if (response instanceof FlaggedResponse) {
            return ((FlaggedResponse) response).flag;
        }
        return false;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
