/*
 * Text value with an optional label. The of factories fold every unlabelled empty value into the
 * shared EMPTY instance and intern other texts, and readResolve repeats that folding after
 * deserialization, so identity checks against EMPTY keep holding. Equality and hash cover text and
 * label together.
 */
package o;

import java.io.Serializable;

public final class LabeledText implements Serializable {
    public static final LabeledText EMPTY = new LabeledText("", null);
    public static final LabeledText BLANK = new LabeledText(new String(""), null);
    public app.PanelMenu panelMenu;
    public String label;
    public String text;

    public LabeledText(String str) {
        this(str, null);
    }

    public LabeledText(String str, String label) {
        this.text = HexStrings.orEmpty(str);
        this.label = label;
    }

    /**
     * Java serialization calls this after reading; an unlabelled object with null or empty text is
     * replaced by EMPTY.
     */
    protected final Object readResolve() {
        if (this.label == null) {
            String str = this.text;
            if (str == null || "".equals(str)) {
                return EMPTY;
            }
        }
        return this;
    }

    public static LabeledText of(String str) {
        if (str == null || str.length() == 0) {
            return EMPTY;
        }
        return new LabeledText(str.intern(), null);
    }

    public static LabeledText of(String str, String label) {
        if (str == null) {
            str = "";
        }
        // A labelled value is kept even with empty text, e.g. of("", "en") builds a new object
        // while of(null, null) returns EMPTY.
        if (label == null && str.length() == 0) {
            return EMPTY;
        }
        return new LabeledText(str.intern(), label);
    }

    public final LabeledText withText(String str) {
        if (str == null) {
            str = "";
        }
        // Returns this when the text is unchanged; unlike the factories it neither interns the
        // text nor folds an empty result into EMPTY.
        return str.equals(this.text) ? this : new LabeledText(str, this.label);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        LabeledText labeledText = (LabeledText) obj;
        String str = this.text;
        if (str == null) {
            if (labeledText.text != null) {
                return false;
            }
        } else if (!str.equals(labeledText.text)) {
            return false;
        }
        String ownLabel = this.label;
        if (ownLabel == null) {
            return labeledText.label == null;
        }
        return ownLabel.equals(labeledText.label);
    }

    public final int hashCode() {
        String str = this.label;
        if (str == null) {
            return this.text.hashCode();
        }
        // With no label the hash equals the text's own hash; with a label the two hashes are
        // XORed.
        return str.hashCode() ^ this.text.hashCode();
    }

    public final String toString() {
        if (this.label == null) {
            return this.text;
        }
        // Example: label "en" and text "hi" render as "{en}hi"; an unlabelled value renders as its
        // bare text.
        StringBuilder sb = new StringBuilder("{");
        sb.append(this.label);
        sb.append("}");
        sb.append(this.text);
        return sb.toString();
    }
}
