/*
 * Contract for XML stream objects that start or stop validation against a schema or validator and
 * swap the validation problem handler.
 */
package o;

import javax.xml.stream.XMLStreamException;

public interface Validatable {
    Validator stopValidatingAgainst(Schema schema) throws XMLStreamException;

    Validator stopValidatingAgainst(Validator validator) throws XMLStreamException;

    ProblemHandler setValidationProblemHandler(ProblemHandler handler);

    Validator validateAgainst(Schema schema) throws XMLStreamException;
}
