package o;

/** A file path; toString gives it as text. */
public interface OkioPath {
}
