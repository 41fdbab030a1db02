package o;

/** The ML Kit log record that DetectorOptionsEncoder and OptionsDescriptorHolder write (fields detectorOptions, errorCode, optionsType). */
final class DetectorOptions {
}
