package o;

/**
 * Forwards each write to the handler or delegate passed in, so the object itself holds no state.
 */
public final class SimpleBeanPropertyFilter implements BeanPropertyFilter, OutputPropertyFilter {
    protected SimpleBeanPropertyFilter() {
    }

    @Override
    @Deprecated
    public final void writeWithHandler(Object obj, Output outputGenerator, WriteContext outputContext, PropertyWriter resultHandler) {
        resultHandler.writeField(obj, outputGenerator, outputContext);
    }

    /**
     * Here the delegate does the whole write.
     */
    @Override
    public final void writeWithDelegate(Object obj, Output outputGenerator, WriteContext outputContext, PropertyWriter resultDelegate) {
        resultDelegate.writeField(obj, outputGenerator, outputContext);
    }
}
