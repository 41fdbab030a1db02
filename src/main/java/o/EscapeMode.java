/*
 * Chooses between passing text through unchanged and escaping it for HTML, with each constant
 * supplying its own escape.
 */
package o;

public enum EscapeMode
{
    PLAIN
    {
        @Override
        public String escape(String text)
        {
            Checks.notNull(text, "") ;
            return text;
        }
    },


    HTML
    {
        @Override
        public String escape(String text)
        {
            Checks.notNull(text, "") ;
            String escapedText = text;
            // Ampersands are replaced first; doing it later would turn the &lt; produced for '<'
            // into &amp;lt;. The false argument makes matching case-sensitive. Example: a<b&"c"
            // becomes a&lt;b&amp;&quot;c&quot;.
            escapedText = kotlin.text.StringsKt.replace(escapedText, "&", "&amp;", false);
            escapedText = kotlin.text.StringsKt.replace(escapedText, "<", "&lt;", false);
            escapedText = kotlin.text.StringsKt.replace(escapedText, ">", "&gt;", false);
            escapedText = kotlin.text.StringsKt.replace(escapedText, "\"", "&quot;", false);
            escapedText = kotlin.text.StringsKt.replace(escapedText, "'", "&#39;", false);
            return escapedText;
        }
    };

    public abstract String escape(String text);
}
