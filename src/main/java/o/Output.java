package o;

/** A generator that bean properties are written to. */
public interface Output extends app.OutputGenerator {
    void writeNull();
}
