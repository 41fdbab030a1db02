package o;

/** The reading side of a ConfigProvider (o.ConfigReader is the line reader AbstractParser opens). */
public interface ConfigInput {
}
