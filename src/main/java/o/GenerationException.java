package o;

import app.OutputGenerator;

import java.io.IOException;

/** An output the generator refuses to write, such as a duplicate field name. */
public class GenerationException extends IOException {
    public final OutputGenerator generator;

    public GenerationException(String message, OutputGenerator generator) {
        super(message);
        this.generator = generator;
    }
}
