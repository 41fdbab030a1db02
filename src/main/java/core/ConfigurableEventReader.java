/*
 * Extends an XML event reader with checks and setters for named properties.
 */
package core;

import javax.xml.stream.XMLEventReader;

public interface ConfigurableEventReader extends XMLEventReader {
    boolean isPropertySupported(String name);

    boolean setProperty(String name, Object value);
}
