/*
 * Lays out and draws a cell's text inside a rectangle. drawLines resolves each setting from the
 * caller or the cell. It then picks a size with layoutLine, breaks the text with wrapText at that
 * size, and stacks the lines one line height apart below a vertical offset. Each line goes to the
 * view's renderer as a TextSpec, either placed by alignment or, for BLOCK alignment, spread to the
 * full width.
 */
package o;

import app.DrawingCanvas;
import app.TextSpec;
import common.WrapMode;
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
     * Reads the cell's style, font size, wrap mode, letter spacing, line limit and line height,
     * and returns the size to draw at for a box of the given width and height.
     */
    public static Size layoutLine(Cell cell, String text, Dimensions spacing) {
        return layoutLine(cell, text, spacing, cell.currentStyle(), cell.getFontSize(), cell.getWrapMode(), cell.getCharacterSpacing(), cell.getMaxLines(), cell.getLineHeight());
    }

    private static Size layoutLine(Cell cell, String text, Dimensions spacing, TextMetrics spacingBefore, Size spacingAfter, WrapMode size, Size weight, Integer maxLines, Size maxWidth) {
        return layoutLine((View) cell, text, spacing, spacingBefore, spacingAfter, size, weight, maxLines, maxWidth);
    }

    /**
     * As the callers pass them, spacingBefore carries the text style, spacingAfter the requested
     * font size, size the wrap mode, weight the letter spacing and maxWidth the line height.
     */
    private static Size layoutLine(View view, String text, Dimensions spacing, TextMetrics spacingBefore, Size spacingAfter, WrapMode size, Size weight, Integer maxLines, Size maxWidth) {
        // A fixed font size is used as given; otherwise the size is fitted to the available space.
        if (!Objects.equals(spacingAfter, Size.Companion.getAuto())) {
            // The measuring context is the view's own, else the one its parent finds, else null
            // for a view without parent; the same lookup recurs wherever a context is needed
            // below.
            MeasureContext context = view.renderContext;
            if (context == null) {
                View parent = view.getParent();
                context = parent == null ? null : parent.findRenderContext();
            }
            return spacingBefore.nearestSize(spacingAfter, context);
        }
        MeasureContext fitContext = view.renderContext;
        if (fitContext == null) {
            View parent = view.getParent();
            fitContext = parent == null ? null : parent.findRenderContext();
        }
        // Only this automatic case looks at the text, the box and the line settings, so a fixed
        // font size ignores text length and available space.
        return spacingBefore.pickBreakpoint(text, new TextDescription(spacing.getWidth(), spacing.getHeight()), weight, maxWidth, size, maxLines, fitContext);
    }

    /**
     * Breaks text into lines at most maxWidthPx wide at the given size, using the cell's style,
     * wrap mode, letter spacing and line limit.
     */
    public static List<String> wrapText(Cell cell, String text, double maxWidthPx, Size weight) {
        return wrapText(cell, text, maxWidthPx, cell.currentStyle(), weight, cell.getWrapMode(), cell.getCharacterSpacing(), cell.getMaxLines());
    }

    private static List<String> wrapText(Cell cell, String text, double maxWidthPx, TextMetrics spacing, Size weight, WrapMode size, Size weight2, Integer maxLines) {
        return wrapText((View) cell, text, maxWidthPx, spacing, weight, size, weight2, maxLines);
    }

    private static List<String> wrapText(View view, String text, double maxWidthPx, TextMetrics spacing, Size weight, WrapMode size, Size weight2, Integer maxLines) {
        MeasureContext context = view.renderContext;
        if (context == null) {
            View parent = view.getParent();
            context = parent == null ? null : parent.findRenderContext();
        }
        List<String> lines = spacing.splitWords(text, size, weight, weight2, maxWidthPx, context);
        if (maxLines != null) {
            // A limit of 1 keeps the first line, and first throws on an empty list; another limit
            // keeps at most that many, e.g. limit 3 on five lines leaves the first three.
            lines = maxLines.intValue() == 1 ? CollectionsKt.listOf(CollectionsKt.first(lines)) : CollectionsKt.take(lines, maxLines.intValue());
        }
        return lines;
    }

    // Each set bit of defaults replaces the matching argument with the cell's own value.
    public static void drawLines(Cell cell, String text, Rect bounds, TextMetrics spacing, Size weight, WrapMode size, Size weight2, Integer maxLines, Size weight3, Alignment numberFormat, Alignment ellipsize, Alignment buttonWidth, int defaults) throws Throwable {
        // Bit values: 1 text, 2 bounds, 4 font, 8 size, 0x10 style, 0x20 letter spacing, 0x40 line
        // limit, 0x80 line height, 0x100 vertical and 0x200 horizontal alignment, 0x400 the text's
        // own alignment (the cell's horizontal one); e.g. 0x5 takes text and font from the cell.
        String resolvedText = (defaults & 1) != 0 ? cell.getText() : text;
        // With bit 2 the bounds are the renderer's frame; a cell without renderer, or a renderer
        // without frame, falls back to a zero rectangle.
        Rect resolvedBounds;
        if ((defaults & 2) != 0) {
            DrawingCanvas surface = cell.getRenderer();
            if (surface != null) {
                resolvedBounds = surface.getFrame();
                if (resolvedBounds == null) {
                    resolvedBounds = Rect.Companion.zero();
                }
            } else {
                resolvedBounds = Rect.Companion.zero();
            }
        } else {
            resolvedBounds = bounds;
        }
        drawLines(cell, resolvedText, resolvedBounds, (defaults & 4) != 0 ? cell.currentStyle() : spacing,
                (defaults & 8) != 0 ? cell.getFontSize() : weight, (defaults & 0x10) != 0 ? cell.getWrapMode() : size,
                (defaults & 0x20) != 0 ? cell.getCharacterSpacing() : weight2,
                (defaults & 0x40) != 0 ? cell.getMaxLines() : maxLines,
                (defaults & 0x80) != 0 ? cell.getLineHeight() : weight3,
                (defaults & 0x100) != 0 ? cell.getVerticalAlignment() : numberFormat,
                (defaults & 0x200) != 0 ? cell.getHorizontalAlignment() : ellipsize,
                (defaults & 0x400) != 0 ? cell.getHorizontalAlignment() : buttonWidth);
    }

    private static void drawLines(Cell cell, String text, Rect bounds, TextMetrics spacing, Size weight, WrapMode size, Size weight2, Integer maxLines, Size weight3, Alignment numberFormat, Alignment ellipsize, Alignment buttonWidth) throws Throwable {
        drawLines((View) cell, text, bounds, spacing, weight, size, weight2, maxLines, weight3, numberFormat, ellipsize, buttonWidth);
    }

    private static void drawLines(View view, String text, Rect bounds, TextMetrics spacing, Size weight, WrapMode size, Size weight2, Integer maxLines, Size weight3, Alignment numberFormat, Alignment ellipsize, Alignment buttonWidth) throws Throwable {
        // The bounds become a pixel width and height, so the size is fitted to the same box the
        // lines are drawn into.
        Dimensions spacingBefore = new Dimensions(new Size(bounds.getWidth(), Size.SizeUnit.PX), new Size(bounds.getHeight(), Size.SizeUnit.PX));
        Size layoutLine = layoutLine(view, text, spacingBefore, spacing, weight, size, weight2, maxLines, weight3);
        List<String> wrapText = wrapText(view, text, bounds.getWidth(), spacing, layoutLine, size, weight2, maxLines);
        double top = bounds.getY();
        // The offset comes from clampOffset given the bounds height, the block height and the
        // vertical alignment; e.g. three lines at a 20 px line height make a 60 px block.
        double offset = View.Companion.clampOffset(bounds.getHeight(), weight3.resolve(layoutLine).getValue() * wrapText.size(), numberFormat);
        int lineCount = wrapText.size();
        for (int i = 0; i < lineCount; i++) {
            String line = wrapText.get(i);
            // With top 10, offset 4 and a 20 px line height, the line at index 2 starts at 54.
            double lineY = top + offset + (weight3.resolve(layoutLine).getValue() * i);
            MeasureContext context = view.renderContext;
            if (context == null) {
                View parent = view.getParent();
                context = parent == null ? null : parent.findRenderContext();
            }
            // The measured height drives the fit test below: with bounds at y 0 and height 100, a
            // 30 px line at y 90 needs 15 + 90 = 105 > 100 and is skipped.
            Rect measured = spacing.measure(line, layoutLine, weight2, context);
            // A line is drawn only while at least half of its height fits into the bounds.
            if (measured.getHeight() * 0.5 + lineY <= bounds.getY() + bounds.getHeight()) {
                // Non-BLOCK lines and the last BLOCK line are placed by computeMargins in a box of
                // bounds width and one line height at lineY, using both alignments.
                if (ellipsize != Alignment.BLOCK || i == CollectionsKt.getIndices(wrapText).getLast()) {
                    TextSpec command = new TextSpec(line, spacing, layoutLine, weight2, buttonWidth);
                    DrawingCanvas surface = view.getRenderer();
                    surface.drawText(view.computeMargins(measured.getWidth(), measured.getHeight(), new Rect(bounds.getX(), lineY, bounds.getWidth(), weight3.resolve(layoutLine).getValue()), numberFormat, ellipsize), command);
                } else {
                    // Justified lines except the last one are stretched to the full width.
                    double width = bounds.getWidth();
                    MeasureContext justifyContext = view.renderContext;
                    if (justifyContext == null) {
                        View parent = view.getParent();
                        justifyContext = parent == null ? null : parent.findRenderContext();
                    }
                    // layoutText gives either word offsets or a letter spacing to fill the width;
                    // any other result draws nothing for this line.
                    TextLayout justification = spacing.layoutText(line, layoutLine, weight2, width, justifyContext);
                    if (justification instanceof MultiLayout) {
                        for (Map.Entry<Double, String> entry : ((MultiLayout) justification).getWords().entrySet()) {
                            String word = entry.getValue();
                            TextSpec wordCommand = new TextSpec(word, spacing, layoutLine, weight2, buttonWidth);
                            DrawingCanvas wordSurface = view.getRenderer();
                            // Each word starts at its offset from the left edge and its box
                            // shrinks by that amount: x 10, width 200 and offset 55 give a box
                            // from 65, 145 wide.
                            Rect wordBounds = new Rect(bounds.getX() + ((Number) entry.getKey()).doubleValue(), lineY, bounds.getWidth() - ((Number) entry.getKey()).doubleValue(), weight3.resolve(layoutLine).getValue());
                            wordSurface.drawText(wordBounds, wordCommand);
                        }
                    } else if (justification instanceof SingleLayout) {
                        // The line is drawn whole, with the returned letter spacing in place of
                        // the requested one.
                        Size justifiedSpacing = ((SingleLayout) justification).getLetterSpacing();
                        TextSpec spacedCommand = new TextSpec(line, spacing, layoutLine, justifiedSpacing, buttonWidth);
                        DrawingCanvas spacedSurface = view.getRenderer();
                        Rect lineBounds = new Rect(bounds.getX(), lineY, bounds.getWidth(), weight3.resolve(layoutLine).getValue());
                        spacedSurface.drawText(lineBounds, spacedCommand);
                    }
                }
            } else {
                // A skipped line is logged under the cell tag with the space left below its top.
                String tag = Cell.Companion.getTag();
                String message = "Do not draw line '" + line + "' due to insufficient space (" + ((bounds.getY() + bounds.getHeight()) - lineY) + ").";
                Platform.getLogger().log(tag, message);
            }
        }
    }
}
