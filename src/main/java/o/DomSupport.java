package o;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Node;

public class DomSupport implements Serializable {
    public static final DomSupport INSTANCE = new DomSupport();
    public static final DocumentFactory documentFactory;
    public static final Class<?> nodeClass;

    protected DomSupport() {
    }

    static {
        Class<Node> cls = null;
        try {
            cls = Node.class;
        } catch (Exception e) {
            Logger.getLogger(DomSupport.class.getName()).log(Level.INFO, "Could not load DOM `Node` and/or `Document` classes: no DOM support");
            cls = null;
        }
        nodeClass = cls;
        DocumentFactory factory = null;
        try {
            factory = DocumentFactory.getInstance();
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
