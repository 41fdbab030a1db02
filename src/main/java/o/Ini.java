package o;

/** An ini store (SectionStore) that also holds the options it was read with. */
abstract class Ini implements SectionStore {
    IniOptions options;
}
