package o;

import javax.xml.stream.Location;

/**
 * Exposes a StAX Location for reporting a position within a document.
 */
public interface StaxLocationProvider {
    Location getLocation();
}
