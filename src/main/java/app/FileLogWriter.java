/*
 * Tinylog writer that formats each entry with the configured pattern, encodes it in the configured
 * charset and writes the bytes to a file. Settings come from a string map: "file" is required,
 * while "append", "buffered" and "writingthread" are parsed as booleans, so a missing value means
 * false. The no-argument constructor passes an empty map and therefore always throws for the
 * missing file name.
 */
package app;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Map;
import org.tinylog.core.LogEntry;
import org.tinylog.writers.AbstractFormatPatternWriter;
import org.tinylog.writers.raw.ByteArrayWriter;

public final class FileLogWriter extends AbstractFormatPatternWriter {
    private final Charset charset;
    private final ByteArrayWriter writer;

    @Override
    public final void flush() throws IOException {
        this.writer.flush();
    }

    @Override
    public final void close() throws IOException {
        this.writer.close();
    }

    public FileLogWriter() throws FileNotFoundException {
        this(Collections.emptyMap());
    }

    @Override
    public final void write(LogEntry record) throws IOException {
        byte[] bytes = render(record).getBytes(this.charset);
        this.writer.write(bytes, bytes.length);
    }

    public FileLogWriter(Map<String, String> map) throws FileNotFoundException {
        super(map);
        String fileName = map.get("file");
        if (fileName == null) {
            throw new IllegalArgumentException("File name is missing for file writer");
        }
        boolean append = Boolean.parseBoolean(map.get("append"));
        boolean buffered = Boolean.parseBoolean(map.get("buffered"));
        boolean writingThread = Boolean.parseBoolean(map.get("writingthread"));
        this.charset = getCharset(map);
        // Thread safety is requested only when no separate writing thread is configured, and the
        // file is never opened as shared.
        this.writer = createByteArrayWriter(fileName, append, buffered, !writingThread, false);
    }
}
