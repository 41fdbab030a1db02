package app;

import java.util.LinkedHashMap;

/**
 * An ini document: sections by name, each holding its options in file order.
 */
public interface IniProfile extends MultiValueMap<String, IniProfile.IniSection> {
    IniSection addSection(String name);

    final class IniSection extends LinkedHashMap<String, String> {
        public final String name;

        public IniSection(String name) {
            this.name = name;
        }

        public void putValue(String key, Object value) {
            put(key, value == null ? null : value.toString());
        }

        /**
         * Each option holds one value, so a present key counts 1.
         */
        public int valueCount(String key) {
            return containsKey(key) ? 1 : 0;
        }
    }
}
