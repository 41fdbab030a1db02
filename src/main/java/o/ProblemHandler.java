package o;

/** Receives the problems validation finds. */
public interface ProblemHandler {
}
