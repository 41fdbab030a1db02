package core;

public interface SessionSupport {
}
