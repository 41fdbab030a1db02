package core;

public interface ComponentCapability {
}
