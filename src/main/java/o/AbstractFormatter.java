/*
 * Writes INI-style text to a PrintWriter, turning comment events into '#'-prefixed lines and
 * option events into key/value lines, with layout and escaping set by IniOptions. The options, the
 * writer and the first flag are state shared by every handler. The first flag is true until any
 * handler call or markWritten clears it, so header-comment rules apply only to the very first
 * output. A writer must be set before any handler prints.
 */
package o;

import java.io.PrintWriter;

abstract class AbstractFormatter implements ConfigHandler {
    private IniOptions options = IniOptions.getDefault();
    private PrintWriter writer;
    private boolean first = true;

    protected final IniOptions getOptions() {
        return this.options;
    }

    protected final void setOptions(IniOptions appOpsManagerCompatApi19Impl) {
        this.options = appOpsManagerCompatApi19Impl;
    }

    protected final PrintWriter getWriter() {
        return this.writer;
    }

    protected final void setWriter(PrintWriter printWriter) {
        this.writer = printWriter;
    }

    final void markWritten() {
        this.first = false;
    }

    final String escape(String str) {
        String value = str;
        // With escaping off, the input string is returned as is.
        if (this.options.escape) {
            EscapeUtils.prepare();
            int length = str.length();
            // The capacity of twice the input length covers the common case where each character
            // becomes two.
            StringBuilder sb = new StringBuilder(length << 1);
            for (int i = 0; i < length; i++) {
                char charAt = str.charAt(i);
                // A backslash or control character maps by position to the letter in "\\tnfbr";
                // for example, a tab is at index 1 and is written as a backslash followed by 't'.
                int indexOf = "\\\t\n\f\b\r".indexOf(charAt);
                if (indexOf >= 0) {
                    sb.append('\\');
                    sb.append("\\tnfbr".charAt(indexOf));
                } else if (!(charAt >= ' ' && charAt <= '~')) {
                    EscapeUtils.appendUnicodeEscape(sb, charAt);
                } else {
                    sb.append(charAt);
                }
            }
            value = sb.toString();
        }
        return value;
    }

    @Override // o.ConfigHandler
    public void handleComment(String str) {
        // Comments are printed only when enabled, and a comment arriving first is printed only if
        // header comments are also enabled.
        if (this.options.commentEnabled && (!this.first || this.options.headerCommentEnabled)) {
            int i = 0;
            if (str != null && str.length() != 0) {
                // String.split reads the separator as a regular expression, and each piece becomes
                // its own '#' line.
                String[] split = str.split(this.options.lineSeparator);
                int length = split.length;
                while (i < length) {
                    this.writer.print('#');
                    this.writer.print(split[i]);
                    this.writer.print(this.options.lineSeparator);
                    i++;
                }
                // A header comment is followed by one blank line to set it apart from the first
                // option.
                if (this.first) {
                    this.writer.print(this.options.lineSeparator);
                }
            }
        }
        // The flag is cleared even when nothing was printed, so a suppressed header never makes a
        // later comment count as the header.
        this.first = false;
    }

    @Override // o.ConfigHandler
    public void handleOption(String str, String str2) {
        // Strict mode writes "key=value" with no spaces. A null value prints "key=" plus a line
        // break only with emptyOption; without it, nothing is printed.
        if (this.options.strictOperator) {
            if (this.options.emptyOption || str2 != null) {
                this.writer.print(escape(str));
                this.writer.print('=');
            }
            if (str2 != null) {
                this.writer.print(escape(str2));
            }
            if (this.options.emptyOption || str2 != null) {
                this.writer.print(this.options.lineSeparator);
            }
        } else {
            // In loose mode, a null value with emptyOption becomes "", which gives "key = ".
            if (str2 == null && this.options.emptyOption) {
                str2 = "";
            }
            if (str2 != null) {
                this.writer.print(escape(str));
                this.writer.print(' ');
                this.writer.print('=');
                this.writer.print(' ');
                this.writer.print(escape(str2));
                this.writer.print(this.options.lineSeparator);
            }
        }
        this.first = false;
    }
}
