package app;

import java.io.FilterInputStream;
import java.io.InputStream;

import org.apache.commons.net.io.FromNetASCIIInputStream;

/** Turns the network's CR LF line ends into the local ones (commons-net FromNetASCIIInputStream). */
final class InputStreamWrapper extends FilterInputStream {
    InputStreamWrapper(InputStream in) {
        super(new FromNetASCIIInputStream(in));
    }

    /** Only needed where the local line end is not CR LF. */
    static boolean isEnabled() {
        return FromNetASCIIInputStream.isConversionRequired();
    }
}
