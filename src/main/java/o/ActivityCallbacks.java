/*
 * Callbacks that process with a processor alone or with a context and options; the nested abstract
 * base always reports itself as not enabled.
 */
package o;

public interface ActivityCallbacks {
    void process(Processor processor);

    void processWith(Processor processor, ProcessorContext processorContext, ProcessorOptions processorOptions);

    abstract class Base implements ActivityCallbacks {
        public static boolean isEnabled() {
            return false;
        }
    }
}
