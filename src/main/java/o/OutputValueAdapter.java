package o;

import app.OutputGenerator;

/** Writes values of type T to an OutputGenerator. */
public interface OutputValueAdapter<T> {
    void write(T value, OutputGenerator outputGenerator, OutputContext outputContext);
}
