package app;

/**
 * Target generator a LegacyValueWriter writes into.
 */
public interface OutputGenerator {
}
