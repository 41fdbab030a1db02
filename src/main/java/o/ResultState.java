package o;

/** A result's state, as ResultListener.getState() reports it. */
public class ResultState {
}
