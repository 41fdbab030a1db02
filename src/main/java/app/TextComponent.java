package app;

public class TextComponent {
}
