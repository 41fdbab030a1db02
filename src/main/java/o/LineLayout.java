package o;

import com.belrivio.core.shared.layout.View;
import com.belrivio.core.shared.layout.canvas.Size;
import com.belrivio.core.shared.layout.element.Cell;
import com.belrivio.core.shared.platform.Platform;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class LineLayout {
    /**
     * Takes font, size, style, letter spacing, line limit and line height from the cell's own
     * settings.
     */
    public static Size layoutLine(Cell cell, String text, Dimensions spacing) {
        return layoutLine(cell, text, spacing, cell.getFont(), cell.fontSize, cell.fontStyle, cell.letterSpacing, cell.maxLines, cell.lineHeight);
    }

    private static Size layoutLine(Cell cell, String text, Dimensions spacing, Font spacingBefore, Size spacingAfter, FontStyle size, Size weight, Integer maxLines, Size maxWidth) {
        return layoutLine((View) cell, text, spacing, spacingBefore, spacingAfter, size, weight, maxLines, maxWidth);
    }

    /**
     * The render context comes from the view itself or, failing that, from the nearest ancestor,
     * and one of them must have it because its scale is read without a null check.
     */
    private static Size layoutLine(View view, String text, Dimensions spacing, Font spacingBefore, Size spacingAfter, FontStyle size, Size weight, Integer maxLines, Size maxWidth) {
        // A fixed font size is used as given; otherwise the size is fitted to the available space.
        if (!Objects.equals(spacingAfter, Size.Companion.getAuto())) {
            RenderContext context = view.renderContext;
            if (context == null) {
                View parent = view.parent;
                context = parent == null ? null : parent.findRenderContext();
            }
            return spacingBefore.resolveFontSize(spacingAfter, context.getScale());
        }
        RenderContext fitContext = view.renderContext;
        if (fitContext == null) {
            View parent = view.parent;
            fitContext = parent == null ? null : parent.findRenderContext();
        }
        // Fitting sees the whole text, the available box, letter spacing, line height, style and
        // line limit, so the chosen size depends on all of them.
        return spacingBefore.fitFontSize(text, spacing, weight, maxWidth, size, maxLines, fitContext.getScale());
    }

    public static List<String> wrapText(Cell cell, String text, double maxWidthPx, Size weight) {
        return wrapText(cell, text, maxWidthPx, cell.getFont(), weight, cell.fontStyle, cell.letterSpacing, cell.maxLines);
    }

    private static List<String> wrapText(Cell cell, String text, double maxWidthPx, Font spacing, Size weight, FontStyle size, Size weight2, Integer maxLines) {
        return wrapText((View) cell, text, maxWidthPx, spacing, weight, size, weight2, maxLines);
    }

    /**
     * Wrapping is done at the given pixel width and the context's scale, then cut to the line
     * limit if one is set.
     */
    private static List<String> wrapText(View view, String text, double maxWidthPx, Font spacing, Size weight, FontStyle size, Size weight2, Integer maxLines) {
        RenderContext context = view.renderContext;
        if (context == null) {
            View parent = view.parent;
            context = parent == null ? null : parent.findRenderContext();
        }
        List<String> lines = spacing.wrap(text, size, weight, weight2, maxWidthPx, context.getScale());
        if (maxLines != null) {
            // A limit of 1 keeps only the first wrapped line; larger limits keep at most that
            // many, e.g. 5 wrapped lines with a limit of 3 leaves 3.
            lines = maxLines.intValue() == 1 ? CollectionsKt.listOf(CollectionsKt.first(lines)) : CollectionsKt.take(lines, maxLines.intValue());
        }
        return lines;
    }

    // Each set bit of defaults replaces the matching argument with the cell's own value.
    public static void drawLines(Cell cell, String text, Bounds bounds, Font spacing, Size weight, FontStyle size, Size weight2, Integer maxLines, Size weight3, Alignment numberFormat, Alignment ellipsize, TextOptions buttonWidth, int defaults) throws Throwable {
        // Bit values: 1 text, 2 bounds, 4 font, 8 size, 0x10 style, 0x20 letter spacing, 0x40 line
        // limit, 0x80 line height, 0x100 vertical and 0x200 horizontal alignment, 0x400 text
        // options; e.g. 0x5 takes text and font from the cell.
        String resolvedText = (defaults & 1) != 0 ? cell.getText() : text;
        Bounds resolvedBounds;
        // Without a surface, or when the surface has no bounds, the cell's bounds become empty.
        if ((defaults & 2) != 0) {
            DrawSurface surface = cell.surface;
            if (surface != null) {
                resolvedBounds = surface.getBounds();
                if (resolvedBounds == null) {
                    resolvedBounds = Bounds.Companion.empty();
                }
            } else {
                resolvedBounds = Bounds.Companion.empty();
            }
        } else {
            resolvedBounds = bounds;
        }
        drawLines(cell, resolvedText, resolvedBounds, (defaults & 4) != 0 ? cell.getFont() : spacing,
                (defaults & 8) != 0 ? cell.fontSize : weight, (defaults & 0x10) != 0 ? cell.fontStyle : size,
                (defaults & 0x20) != 0 ? cell.letterSpacing : weight2,
                (defaults & 0x40) != 0 ? cell.maxLines : maxLines,
                (defaults & 0x80) != 0 ? cell.lineHeight : weight3,
                (defaults & 0x100) != 0 ? cell.verticalAlignment : numberFormat,
                (defaults & 0x200) != 0 ? cell.horizontalAlignment : ellipsize,
                (defaults & 0x400) != 0 ? cell.textOptions : buttonWidth);
    }

    private static void drawLines(Cell cell, String text, Bounds bounds, Font spacing, Size weight, FontStyle size, Size weight2, Integer maxLines, Size weight3, Alignment numberFormat, Alignment ellipsize, TextOptions buttonWidth) throws Throwable {
        drawLines((View) cell, text, bounds, spacing, weight, size, weight2, maxLines, weight3, numberFormat, ellipsize, buttonWidth);
    }

    private static void drawLines(View view, String text, Bounds bounds, Font spacing, Size weight, FontStyle size, Size weight2, Integer maxLines, Size weight3, Alignment numberFormat, Alignment ellipsize, TextOptions buttonWidth) throws Throwable {
        // The available box is the bounds taken as pixels, so the fitted size and the wrap width
        // refer to the same area.
        Dimensions spacingBefore = new Dimensions(new Size(bounds.width, Size.Unit.PX), new Size(bounds.height, Size.Unit.PX));
        Size layoutLine = layoutLine(view, text, spacingBefore, spacing, weight, size, weight2, maxLines, weight3);
        // Wrapping uses the fitted size, so the line count matches what is drawn.
        List<String> wrapText = wrapText(view, text, bounds.width, spacing, layoutLine, size, weight2, maxLines);
        double top = bounds.y;
        // The text block is as tall as line height times line count, e.g. 20 px and 3 lines give
        // 60 px to align inside the bounds.
        double offset = View.verticalOffset(bounds.height, weight3.resolve(layoutLine).value * wrapText.size(), numberFormat);
        int lineCount = wrapText.size();
        for (int i = 0; i < lineCount; i++) {
            String line = wrapText.get(i);
            // Each line starts one line height below the previous, e.g. top 10, offset 5, height
            // 20 puts line 2 at 55.
            double lineY = top + offset + (weight3.resolve(layoutLine).value * i);
            RenderContext context = view.renderContext;
            if (context == null) {
                View parent = view.parent;
                context = parent == null ? null : parent.findRenderContext();
            }
            Bounds measured = spacing.measure(line, layoutLine, weight2, context.getScale());
            // A line is drawn only while at least half of its height fits into the bounds.
            if (measured.height * 0.5 + lineY <= bounds.y + bounds.height) {
                if (ellipsize != Alignment.BLOCK || i == CollectionsKt.getIndices(wrapText).RemoteActionCompatParcelizer) {
                    // Other alignments place the measured line inside a slot one line height tall
                    // at this line's position.
                    TextDraw command = new TextDraw(line, buttonWidth, spacing, layoutLine, weight2);
                    DrawSurface surface = view.surface;
                    surface.draw(view.align(measured.width, measured.height, Bounds.withVerticalRange(bounds, lineY, weight3.resolve(layoutLine).value), numberFormat, ellipsize), command);
                } else {
                    // Justified lines except the last one are stretched to the full width.
                    double width = bounds.width;
                    RenderContext justifyContext = view.renderContext;
                    if (justifyContext == null) {
                        View parent = view.parent;
                        justifyContext = parent == null ? null : parent.findRenderContext();
                    }
                    Justification justification = spacing.justify(line, layoutLine, weight2, width, justifyContext.getScale());
                    if (justification instanceof WordJustification) {
                        // Each key is the word's offset from the left edge, and its box runs from
                        // there to the right edge.
                        for (Map.Entry<Double, String> entry : ((WordJustification) justification).words.entrySet()) {
                            String word = entry.getValue();
                            TextDraw wordCommand = new TextDraw(word, buttonWidth, spacing, layoutLine, weight2);
                            DrawSurface wordSurface = view.surface;
                            Bounds wordBounds = Bounds.of(bounds.x + ((Number) entry.getKey()).doubleValue(), lineY, bounds.width - ((Number) entry.getKey()).doubleValue(), weight3.resolve(layoutLine).value);
                            wordSurface.draw(wordBounds, wordCommand);
                        }
                    } else if (justification instanceof SpacingJustification) {
                        // The whole line is drawn once with the computed letter spacing in place
                        // of the given one.
                        Size justifiedSpacing = ((SpacingJustification) justification).letterSpacing;
                        TextDraw spacedCommand = new TextDraw(line, buttonWidth, spacing, layoutLine, justifiedSpacing);
                        DrawSurface spacedSurface = view.surface;
                        Bounds lineBounds = Bounds.withVerticalRange(bounds, lineY, weight3.resolve(layoutLine).value);
                        spacedSurface.draw(lineBounds, spacedCommand);
                    }
                }
            } else {
                // Skipped lines are only logged, with the space left, and the loop keeps checking
                // the lines after them.
                String tag = Cell.Companion.getTag();
                String message = "Do not draw line '" + line + "' due to insufficient space (" + ((bounds.y + bounds.height) - lineY) + ").";
                Platform.getLogger().log(tag, message);
            }
        }
    }
}
