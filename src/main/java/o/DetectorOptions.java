package o;

/** The ML Kit log record that DetectorProcessor and OptionsDescriptorHolder write (fields detectorOptions, errorCode, optionsType). */
final class DetectorOptions {
}
