package o;

public final class ProxyException extends ProcessingException {
    private transient Processor processor;

    public ProxyException(Throwable th, Processor processor) {
        super(th);
        this.processor = processor;
    }

    @Override // o.ProcessingException
    public final Object getProcessor() {
        return this.processor;
    }

    public ProxyException(String s, Processor processor) {
        super(s, (byte) 0);
        this.processor = processor;
    }

    public ProxyException(String s, Throwable th, Processor processor) {
        super(s, null, th);
        this.processor = processor;
    }
}
