package app;

public interface ResultData {
}
