package app;

/** How written output is laid out (indents and line breaks). */
public class OutputStyle {
}
