package o;

/** The ML Kit log record that UseCasesDescriptor writes (fields useCases). */
final class UseCasesData {
}
