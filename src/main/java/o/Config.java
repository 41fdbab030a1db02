package o;

/** The whole configuration a ConfigProvider gives. */
public interface Config {
}
