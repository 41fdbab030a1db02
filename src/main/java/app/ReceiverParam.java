package app;

/** A receiver parameter of a member signature. */
public interface ReceiverParam {
}
