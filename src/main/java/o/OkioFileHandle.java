package o;

/** An open file. */
public abstract class OkioFileHandle {
}
