package app;

/** Collects the values of an OptionsSnapshot; OptionsSnapshot reads each once. */
public final class OptionsBuilder {
    OptionsListener listener;
    Boolean flag;
    OptionsMode mode;

    static OptionsListener listenerOf(OptionsBuilder b) {
        return b.listener;
    }

    static Boolean flagOf(OptionsBuilder b) {
        return b.flag;
    }

    static OptionsMode modeOf(OptionsBuilder b) {
        return b.mode;
    }
}
