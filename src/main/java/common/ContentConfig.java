package common;

public interface ContentConfig {
}
