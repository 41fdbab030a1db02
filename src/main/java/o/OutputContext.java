package o;

/** The context values are written in, handed on to every writer a value reaches. */
public interface OutputContext {
}
