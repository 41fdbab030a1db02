package app;

/**
 * Package-private contract that takes an OutgoingRequest together with the DispatchCallback for
 * it.
 */
interface RequestDispatcher {
    void dispatch(OutgoingRequest outgoingRequest, DispatchCallback dispatchCallback);
}
