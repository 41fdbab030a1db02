package common;

/** Types a scan into the app in front; o.BTBarcodeInjectService loads it by PLUGIN_NAME. */
public interface InputInjector {
    String PLUGIN_NAME = "input_injector";

    boolean injectScan(String barcode);

    boolean injectScan(String barcode, String labelType, String hexDecodeOfNonChars);
}
