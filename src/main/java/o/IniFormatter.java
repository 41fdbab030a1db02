/*
 * Writes INI output through a PrintWriter in the form of handler callbacks. The static factory
 * gets an instance from ServiceFinder and attaches the wrapped writer and the options, which must
 * be set before any callback runs. startSection prints a bracketed header, endSection prints a
 * line separator and endDocument flushes the writer.
 */
package o;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

public class IniFormatter extends AbstractFormatter implements IniHandler {

    public static IniFormatter read(Writer writer, IniOptions appOpsManagerCompatApi19Impl) {
        IniFormatter data = ServiceFinder.read(IniFormatter.class);
        data.setWriter(new PrintWriter(writer));
        data.setOptions(appOpsManagerCompatApi19Impl);
        return data;
    }

    @Override
    public final void endDocument() {
        getWriter().flush();
    }

    @Override
    public final void endSection() {
        getWriter().print(getOptions().lineSeparator);
    }

    @Override
    public final void startSection(String str) {
        markWritten();
        // A section whose name equals the configured global section name gets no header when
        // globalSection is on, though markWritten has already run.
        if (getOptions().globalSection && str.equals(getOptions().globalSectionName)) {
            return;
        }
        getWriter().print('[');
        // The name is passed through escape before it goes between the brackets.
        getWriter().print(escape(str));
        getWriter().print(']');
        getWriter().print(getOptions().lineSeparator);
    }

    @Override
    public final void startDocument() {
    }
}
