package com.honeywell.scanner.sdk.common.seychellesetting;

/**
 * Font sizes of the display lines, sent as decimal text. 8 to 10 are the single-line sizes, which
 * FontSizeSetting always sends with the up-line command.
 */
public final class TextFontSize {
    public static final int Small = 5;
    public static final int Medium = 6;
    public static final int Large = 7;
    public static final int SingleLineLarge = 10;
}
