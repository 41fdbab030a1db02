package core;

/** Event names core.ServerEventListener treats specially. */
final class ServerNotifier {
    /** The app's terminate event (recorded by Evolve.onTerminate): after it nothing more is posted. */
    static final String FINAL_EVENT = "com.taltelor.evolveagent.terminate";
}
