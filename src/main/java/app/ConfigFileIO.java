package app;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads an ini file into an IniDocument; ConfigBase writes it back through the document.
 */
final class ConfigFileIO {
    IniDocument ini = new IniDocument();

    ConfigFileIO(String filePath) {
        ini.file = new File(filePath);
    }

    /**
     * A missing file gives an empty document that a later save creates.
     */
    void load(String filePath) throws IOException {
        IniDocument doc = new IniDocument();
        doc.file = new File(filePath);
        if (doc.file.exists()) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(doc.file), doc.config.encoding))) {
                IniProfile.IniSection section = null;
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (line.startsWith(";") || line.startsWith("#")) {
                        if (section == null) {
                            doc.comment = doc.comment == null ? line.substring(1) : doc.comment + "\n" + line.substring(1);
                        }
                    } else if (line.startsWith("[") && line.endsWith("]")) {
                        String name = line.substring(1, line.length() - 1).trim();
                        section = doc.containsKey(name) ? doc.get(name) : doc.addSection(name);
                    } else if (!line.isEmpty() && section != null) {
                        int eq = line.indexOf('=');
                        section.putValue(eq < 0 ? line : line.substring(0, eq).trim(), eq < 0 ? null : line.substring(eq + 1).trim());
                    }
                }
            }
        }
        this.ini = doc;
    }

    String get(String section, String key) {
        IniProfile.IniSection values = ini.get(section);
        return values == null ? null : values.get(key);
    }

    Map<String, String> getSection(String section) {
        IniProfile.IniSection values = ini.get(section);
        return values == null ? new HashMap<String, String>() : values;
    }
}
