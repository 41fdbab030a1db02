/*
 * I/O exception that carries the processor involved alongside a message, a cause, or both.
 */
package o;

public final class ProxyException extends java.io.IOException {
    /**
     * Transient, so the processor is not serialized and reads back as null after the exception is
     * deserialized.
     */
    private transient Processor processor;

    public ProxyException(Throwable th, Processor processor) {
        super(th);
        this.processor = processor;
    }

    // o.ProcessingException
    public final Object getProcessor() {
        return this.processor;
    }

    public ProxyException(String s, Processor processor) {
        super(s);
        this.processor = processor;
    }

    public ProxyException(String s, Throwable th, Processor processor) {
        super(s, th);
        this.processor = processor;
    }
}
