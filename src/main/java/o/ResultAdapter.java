package o;

import app.OutputGenerator;

/** Writes values of type T to an OutputGenerator. */
public interface ResultAdapter<T> {
    void write(T value, OutputGenerator outputGenerator, OutputContext outputContext);
}
