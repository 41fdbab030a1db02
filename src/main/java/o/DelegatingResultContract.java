package o;

/**
 * Forwards each write to the handler or delegate passed in, so the object itself holds no state.
 */
public final class DelegatingResultContract implements ResultContract, ResultLauncher {
    protected DelegatingResultContract() {
    }

    @Override
    @Deprecated
    public final void writeWithHandler(Object obj, OutputGenerator outputGenerator, OutputContext outputContext, ResultHandler resultHandler) {
        resultHandler.write(obj, outputGenerator, outputContext);
    }

    /**
     * Here the delegate does the whole write.
     */
    @Override
    public final void writeWithDelegate(Object obj, OutputGenerator outputGenerator, OutputContext outputContext, ResultDelegate resultDelegate) {
        resultDelegate.write(obj, outputGenerator, outputContext);
    }
}
