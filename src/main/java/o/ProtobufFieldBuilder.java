package o;

public final class ProtobufFieldBuilder {
    private int code;
    /**
     * The encoding is fixed to DEFAULT; only the code can be changed.
     */
    private final NumberEncoding options = NumberEncoding.DEFAULT;

    public final ProtobufFieldBuilder setCode(int i) {
        this.code = i;
        return this;
    }

    public final FieldProperty build() {
        return new FieldConfig(this.code, this.options);
    }
}
