package app;

import java.util.LinkedHashMap;

/**
 * Sections by name plus a header comment; storeSection and storeValue write them to a handler.
 */
public class IniProfileBase extends LinkedHashMap<String, IniProfile.IniSection> implements IniProfile {
    public String comment;

    @Override
    public IniProfile.IniSection addSection(String name) {
        IniProfile.IniSection section = new IniProfile.IniSection(name);
        put(name, section);
        return section;
    }

    static void storeComment(IniOutputHandler handler, String comment) {
        if (comment != null) {
            handler.handleComment(comment);
        }
    }

    protected void storeSection(IniOutputHandler handler, IniProfile.IniSection section) {
        handler.startSection(section.name);
        for (String key : section.keySet()) {
            for (int i = 0; i < section.valueCount(key); i++) {
                storeValue(handler, section, key, i);
            }
        }
        handler.endSection();
    }

    protected void storeValue(IniOutputHandler handler, IniProfile.IniSection section, String key, int index) {
        handler.handleOption(key, section.get(key));
    }

    char getSeparator() {
        return '/';
    }

    boolean isUpperCaseFirst() {
        return false;
    }
}
