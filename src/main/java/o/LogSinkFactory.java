package o;

import org.eclipse.paho.client.mqttv3.logging.Logger;
import org.eclipse.paho.client.mqttv3.logging.LoggerFactory;

public final class LogSinkFactory {
    /**
     * Paho's logger for the class, with messages from the named catalog: trace logs at FINE, warn at
     * WARNING.
     */
    public static LogSink getLogSink(String catalog, String className) {
        final Logger logger = LoggerFactory.getLogger(catalog, className);
        return new LogSink() {
            @Override
            public void trace(String cls, String method, String key) {
                logger.fine(cls, method, key);
            }

            @Override
            public void warn(String cls, String method, String key, Object[] inserts) {
                logger.warning(cls, method, key, inserts);
            }
        };
    }
}
