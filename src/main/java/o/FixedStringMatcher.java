package o;

final class FixedStringMatcher implements serviceProcessingFinished {
    private final String value;

    FixedStringMatcher(String str) {
        this.value = str;
    }

    @Override
    public final String asBinder() {
        return this.value;
    }

    @Override
    public final boolean onTransact(String str) {
        // Exact, case-sensitive match; a null argument yields false.
        return this.value.equals(str);
    }

    @Override
    public final String RemoteActionCompatParcelizer(String str, getSound sound) {
        // Both arguments are ignored.
        return this.value;
    }
}
