package app;

/** A job state that keeps its listeners in a JobNodeList. */
public interface StateHolder {
    JobNodeList nodeList();

    boolean isSuccess();
}
