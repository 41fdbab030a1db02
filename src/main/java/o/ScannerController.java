package o;

/** The host scanner's controller, registered in core.ServiceLocator under KEY; reset after pairing changes. */
public interface ScannerController {
    String KEY = "scanner_controller";

    void reset();
}
