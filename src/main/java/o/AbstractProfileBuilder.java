/*
 * Builds a SectionStore from parser events in the order startDocument, startSection, handleOption,
 * endSection and endDocument, with comments arriving at any point. pendingValue is the section
 * that options are stored into, so an option before any startSection has no target. The pending
 * flag marks a held comment as a possible header comment. It is set at document start when headers
 * are enabled and cleared by the first section, the first option or a later comment.
 */
package o;

abstract class AbstractProfileBuilder implements IniHandler {
    // comment text held until the next option or section it belongs to
    private String pendingKey;
    private boolean pending;
    private SectionStore.Section pendingValue;

    abstract IniOptions getOptions();

    abstract SectionStore getStorage();

    @Override
    public void endDocument() {
        String str = this.pendingKey;
        // A comment that is still a header candidate at the end, with no section or option after
        // it, becomes the header comment.
        if (str != null && this.pending && getOptions().commentEnabled) {
            getStorage().setComment(str);
        }
    }

    @Override
    public void endSection() {
        this.pendingValue = null;
    }

    @Override
    public void handleComment(String str) {
        // A second comment ends the first one's header candidacy and stores it as the header
        // before the new text replaces it.
        if (this.pendingKey != null && this.pending) {
            this.pending = false;
            if (getOptions().commentEnabled) {
                getStorage().setComment(this.pendingKey);
            }
        }
        this.pendingKey = str;
    }

    @Override
    public void handleOption(String str, String str2) {
        this.pending = false;
        // With multiOption, a repeated key keeps every value; otherwise put replaces the earlier
        // one.
        if (getOptions().multiOption) {
            this.pendingValue.addValue(str, str2);
        } else {
            this.pendingValue.put(str, str2);
        }
        // A held comment is attached to this option's key in the current section and then dropped.
        if (this.pendingKey != null) {
            CommentMap target = this.pendingValue;
            if (getOptions().commentEnabled) {
                target.putComment(str, this.pendingKey);
            }
            this.pendingKey = null;
        }
    }

    @Override
    public void startDocument() {
        if (getOptions().headerCommentEnabled) {
            this.pending = true;
        }
    }

    @Override
    public void startSection(String str) {
        // With multiSection, a repeated section name creates another section; otherwise the
        // existing section with that name is reused.
        if (getOptions().multiSection) {
            SectionStore storage = getStorage();
            this.pendingValue = storage.addSection(str);
        } else {
            SectionStore.Section existing = getStorage().get(str);
            this.pendingValue = existing == null ? getStorage().addSection(str) : existing;
        }
        if (this.pendingKey != null) {
            // A comment held before the first section goes to the store header; a later one is
            // attached to the section name.
            if (this.pending) {
                if (getOptions().commentEnabled) {
                    SectionStore storage2 = getStorage();
                    storage2.setComment(this.pendingKey);
                }
            } else {
                CommentMap storage3 = getStorage();
                if (getOptions().commentEnabled) {
                    storage3.putComment(str, this.pendingKey);
                }
            }
            this.pendingKey = null;
        }
        this.pending = false;
    }
}
