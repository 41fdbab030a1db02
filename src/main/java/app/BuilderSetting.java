package app;

public interface BuilderSetting {
}
