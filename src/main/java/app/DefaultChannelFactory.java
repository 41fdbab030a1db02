/*
 * Creates DefaultChannel instances that share one context and one dispatcher, but only for payload
 * encodings in the set given at construction.
 */
package app;

import java.util.Set;

final class DefaultChannelFactory implements ChannelFactory {
    private final Set<PayloadEncoding> supportedEncodings;
    private final ChannelContext context;
    private final RequestDispatcher dispatcher;

    /**
     * The set is stored as given, not copied, so later changes the caller makes to it change what
     * getChannel accepts.
     */
    DefaultChannelFactory(Set<PayloadEncoding> set, ChannelContext channelContext, RequestDispatcher requestDispatcher) {
        this.supportedEncodings = set;
        this.context = channelContext;
        this.dispatcher = requestDispatcher;
    }

    @Override
    public final <T> Channel<T> getChannel(String str, Class<T> cls, PayloadEncoding payloadEncoding, Converter<T, byte[]> converter) {
        // An encoding outside the set fails at once with IllegalArgumentException, and the message
        // lists the supported encodings.
        if (this.supportedEncodings.contains(payloadEncoding)) {
            return new DefaultChannel<>(this.context, str, payloadEncoding, converter, this.dispatcher);
        }
        Object[] objArr = new Object[]{payloadEncoding, this.supportedEncodings};
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", objArr));
    }
}
