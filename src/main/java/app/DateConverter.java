package app;

/** Turns the time of an event into text, and says whether a text can be read back as a date. */
interface DateConverter {
    boolean canParse(String text);

    String format(TimedEvent event);
}
