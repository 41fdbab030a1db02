package app;

public final class ModelPayloadProvider implements StateEvent {
    public final TransportRegistry transports;

    public ModelPayloadProvider(TransportRegistry transports) {
        this.transports = transports;
    }

    @Override // app.StateEvent
    public final Object get() {
        // Each call asks the registry for the FIREBASE_ML_SDK transport, carrying byte arrays
        // encoded as JSON.
        return this.transports.transport("FIREBASE_ML_SDK", byte[].class, PayloadEncoding.of("json"), PayloadTransform.DEFAULT);
    }
}
