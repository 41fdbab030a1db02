package o;

/**
 * Sections of a configuration file by name, with a comment for the whole file.
 */
interface SectionStore extends CommentMap<String, SectionStore.Section> {
    void setComment(String comment);

    Section addSection(String name);

    interface Section extends CommentMap<String, String> {
        void addValue(String name, String value);
    }
}
