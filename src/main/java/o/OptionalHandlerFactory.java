package o;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Node;

public class OptionalHandlerFactory implements Serializable {
    public static final OptionalHandlerFactory INSTANCE = new OptionalHandlerFactory();
    public static final Java7Handlers documentFactory;
    public static final Class<?> nodeClass;

    protected OptionalHandlerFactory() {
    }

    static {
        Class<Node> cls = null;
        try {
            cls = Node.class;
        } catch (Exception e) {
            Logger.getLogger(OptionalHandlerFactory.class.getName()).log(Level.INFO, "Could not load DOM `Node` and/or `Document` classes: no DOM support");
            cls = null;
        }
        nodeClass = cls;
        Java7Handlers factory = null;
        try {
            factory = Java7Handlers.getInstance();
        } catch (Throwable unused) {
        }
        documentFactory = factory;
    }

    /**
     * Returns null instead of throwing when the class is missing, cannot link, or construction
     * fails.
     */
    public static Object instantiate(String str) {
        try {
            return ReflectionUtil.createInstance(Class.forName(str), false);
        } catch (LinkageError | Exception unused) {
            return null;
        }
    }
}
