package o;

/**
 * T is the result and S the input; handle may fail with HandlingException.
 */
public abstract class ParameterizedHandler<T, S extends HandlerInput> extends HandlerBase {
    public ParameterizedHandler() {
    }

    public ParameterizedHandler(HandlerConfig config) {
        super(config);
    }

    public abstract T handle(S s) throws HandlingException;
}
