package app;

/**
 * A text component that completes what is typed.
 */
public class AutoCompleteComponent extends TextComponent {
}
