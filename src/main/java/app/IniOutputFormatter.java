package app;

import java.io.PrintWriter;
import java.io.Writer;

/**
 * Writes an ini document as text: ";" comment lines, "[section]" headers and "name = value" lines.
 */
final class IniOutputFormatter implements IniOutputHandler {
    private final PrintWriter out;

    private IniOutputFormatter(Writer writer) {
        this.out = new PrintWriter(writer);
    }

    static IniOutputHandler create(Writer writer, IniConfig config) {
        return new IniOutputFormatter(writer);
    }

    @Override
    public void startDocument() {
    }

    @Override
    public void endDocument() {
        out.flush();
    }

    @Override
    public void handleComment(String comment) {
        for (String line : comment.split("\n")) {
            out.println(";" + line);
        }
    }

    @Override
    public void startSection(String name) {
        out.println("[" + name + "]");
    }

    @Override
    public void endSection() {
        out.println();
    }

    @Override
    public void handleOption(String name, String value) {
        out.println(value == null ? name : name + " = " + value);
    }
}
