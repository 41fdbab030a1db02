/*
 * Contract for a component that shows, draws, updates and closes a MenuScreen and tracks its
 * current screen, screen id and named elements. Defaults offers a draw call where a bitmask lets
 * callers leave some arguments at their defaults.
 */
package app;

import java.util.Map;

import o.Color;
import o.ScreenElement;

public interface MenuHandler {
    MenuScreen getScreen();

    void setScreen(MenuScreen screen);

    void clear();

    void show(MenuScreen screen) throws Throwable;

    void show(MenuScreen screen, int mode) throws Throwable;

    Map<String, ScreenElement> getElements();

    void setScreenId(Integer id);

    boolean isActive();

    void reset();

    Integer getScreenId();

    void draw(MenuScreen screen, double offset, double scale, int mode, Color primaryColor, Color secondaryColor) throws Throwable;

    void close();

    void update(MenuScreen screen, ScreenUpdate update) throws Throwable;

    public final class Defaults {
        // each set bit in defaultsMask replaces the matching argument with its default
        public static void drawWithDefaults(MenuHandler menuHandler, MenuScreen screen, double offset, double scale, Color primaryColor, Color secondaryColor, int defaultsMask) throws Throwable {
            double actualOffset;
            double actualScale;
            Color actualPrimary;
            Color actualSecondary;
            // Bits 2, 4, 16 and 32 select offset 0.0, scale 1.0, Color.BLACK and Color.NONE. For
            // example, mask 6 draws at offset 0.0 and scale 1.0 with the given colors.
            if ((defaultsMask & 2) != 0) {
                actualOffset = 0.0d;
            } else {
                actualOffset = offset;
            }
            if ((defaultsMask & 4) != 0) {
                actualScale = 1.0d;
            } else {
                actualScale = scale;
            }
            if ((defaultsMask & 16) != 0) {
                actualPrimary = Color.BLACK;
            } else {
                actualPrimary = primaryColor;
            }
            if ((defaultsMask & 32) != 0) {
                actualSecondary = Color.NONE;
            } else {
                actualSecondary = secondaryColor;
            }
            // The mode is always passed as 0, and no bit controls it, so draw's mode argument
            // cannot be set through this helper.
            menuHandler.draw(screen, actualOffset, actualScale, 0, actualPrimary, actualSecondary);
        }
    }
}
