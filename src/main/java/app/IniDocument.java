/*
 * An INI document bound to a file, whose output is shaped by an IniConfig that starts as
 * IniConfig.getDefault(). It overrides the base class's per-section and per-value store hooks to
 * filter what gets written, and it supplies the separator and case setting from that config.
 */
package app;

import java.io.File;

public class IniDocument extends IniProfileBase {
    public File file;
    public IniConfig config = IniConfig.getDefault();

    @Override
    protected final void storeSection(IniOutputHandler handler, IniProfile.IniSection collection) {
        IniConfig iniConfig = this.config;
        // Empty sections are written only when keepEmptySections is set.
        if (iniConfig.keepEmptySections || collection.size() != 0) {
            super.storeSection(handler, collection);
        }
    }

    @Override
    protected final void storeValue(IniOutputHandler handler, IniProfile.IniSection collection, String str, int index) {
        IniConfig iniConfig = this.config;
        // Without multiValue, only the last of a key's values is written; a key with three values
        // has indices 0 to 2, and only index 2 is stored.
        if (iniConfig.multiValue || index == collection.valueCount(str) - 1) {
            super.storeValue(handler, collection, str, index);
        }
    }

    @Override
    final char getSeparator() {
        return this.config.separator;
    }

    @Override
    final boolean isUpperCaseFirst() {
        return this.config.upperCaseFirst;
    }
}
