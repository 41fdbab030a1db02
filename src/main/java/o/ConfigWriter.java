package o;

/** The writing side of a ConfigProvider. */
public interface ConfigWriter {
}
