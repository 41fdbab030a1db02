package app;

/**
 * Base of the one-dimensional barcode readers that decode one row at a time.
 */
public abstract class BarcodeRowReader {
}
