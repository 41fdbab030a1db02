package o;

/**
 * Carries a fixed text string and always reports the EXTERNAL_PROPERTY kind.
 */
public final class resultCodeToString extends r8lambdaiuyrlw5W9LCXAzBi34UVLjiGmDs {
    private String text;

    public resultCodeToString(OnContextAvailableListener offset, onStateChanged field, String onTransact) {
        super(offset, field);
        this.text = onTransact;
    }

    @Override
    public final getResultCode asBinder(onStateChanged field) {
        // Reference equality. The same field returns this unchanged, and any other field yields a
        // copy with the same text.
        if (super.read == field) {
            return this;
        }
        return new resultCodeToString(super.asBinder, field, this.text);
    }

    @Override
    public final addOnContextAvailableListener.asBinder RemoteActionCompatParcelizer() {
        return addOnContextAvailableListener.asBinder.EXTERNAL_PROPERTY;
    }

    @Override
    public final String read() {
        return this.text;
    }
}
