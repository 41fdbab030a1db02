package app;

public interface TextInput {
}
