package o;

import app.OutputGenerator;

/** Writes the separators between values, entries and root values. */
public interface OutputPrinter {
    void beforeArrayValues(OutputGenerator generator);

    void beforeObjectEntries(OutputGenerator generator);

    void writeArrayValueSeparator(OutputGenerator generator);

    void writeObjectFieldValueSeparator(OutputGenerator generator);

    void writeRootValueSeparator(OutputGenerator generator);
}
