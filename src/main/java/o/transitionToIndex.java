package o;

public final class transitionToIndex extends CarouselExternalSyntheticLambda0<Double> {
    public transitionToIndex(double d) {
        super(Double.valueOf(d));
    }

    @Override
    public final String toString() {
        return new StringBuilder().append(((Number) RemoteActionCompatParcelizer()).doubleValue()).append(".toDouble()").toString();
    }

    @Override
    public final access302 read(parseCustom parser) {
        CLKey.read(parser, "");
        State1 state = parser.asInterface();
        verticalGuideline guideline = verticalGuideline.DOUBLE;
        if (guideline == null) {
            State1.RemoteActionCompatParcelizer(52);
        }
        if (guideline == null) {
            State1.RemoteActionCompatParcelizer(15);
        }
        String typeName = guideline.MediaBrowserCompatSearchResultReceiver.asBinder;
        if (typeName == null) {
            findGroup.asBinder(1);
        }
        // Looks up the type named by the DOUBLE guideline in the parser state and resolves it. A
        // result that is not an access302 throws ClassCastException at the cast.
        access1602 next = state.asInterface(typeName).resolve();
        if (next == null) {
            State1.RemoteActionCompatParcelizer(53);
        }
        if (next == null) {
            State1.RemoteActionCompatParcelizer(60);
        }
        CLKey.onTransact(next, "");
        return (access302) next;
    }
}
