/*
 * Turns drawing calls into screen elements for one Display. Each draw method packs its arguments
 * into a byte payload of hex-formatted fields and text, then hands it to the private draw check.
 * That check tests the ready flag and the 255 coordinate limit before addElement appends the
 * element to both the display's shared element list and this renderer's own list. Calls must be
 * bracketed by beginDrawing and endDrawing. Legacy displays receive simpler payloads.
 */
package app;

import com.belrivio.core.shared.layout.canvas.Size;

import common.TextEncoding;
import o.Color;
import o.LayoutException;
import o.NullChecks;
import o.Rect;
import o.ScreenElement;
import o.SetMultipleElementsRequest;
import o.ViewNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CanvasRenderer implements DrawingCanvas {
    private final Map<String, ViewNode> namedElements;
    /**
     * Holds only the elements this renderer added, so clear can remove exactly these from the
     * display. Its size before each add becomes the element's per-canvas index.
     */
    private final List<SetMultipleElementsRequest.Element> elements = new ArrayList();
    private Rect frame;
    private Integer layer;
    /**
     * Set by beginDrawing and reset by endDrawing; while false, every draw call throws
     * CanvasNotReadyException.
     */
    private boolean ready;
    private final Display source;

    public CanvasRenderer(Display display, Map<String, ? extends ViewNode> map) {
        NullChecks.checkNotNull(display, "");
        NullChecks.checkNotNull(map, "");
        this.source = display;
        this.namedElements = (Map<String, ViewNode>) map;
        // The frame stays a zero rect until setFrame replaces it; setFrame rejects null.
        this.frame = Rect.Companion.zero();
    }

    @Override
    public final Map<String, ViewNode> getNamedElements() {
        return this.namedElements;
    }

    @Override
    public final boolean isLegacy() {
        return this.source.isLegacy();
    }

    @Override
    public final Rect getFrame() {
        return this.frame;
    }

    @Override
    public final void setFrame(Rect frame) {
        NullChecks.checkNotNull(frame, "");
        this.frame = frame;
    }

    @Override
    public final void setLayer(Integer num) {
        // The layer may be null, and nothing here checks or uses it beyond storing it.
        this.layer = num;
    }

    @Override
    public final Integer getLayer() {
        return this.layer;
    }

    @Override
    public final void drawText(Rect frame, TextSpec text) throws Throwable {
        NullChecks.checkNotNull(frame, "");
        NullChecks.checkNotNull(text, "");
        if (this.source.isLegacy()) {
            // Legacy displays use a separate element type for text larger than 25.5 pt
            if (Double.compare(text.fontSize.resolve(null).getValue(), new Size(25.5, Size.SizeUnit.PT).resolve(null).getValue()) <= 0) {
                ScreenElement.Type type = ScreenElement.Type.LEGACY_TEXT;
                StringBuilder sb = new StringBuilder();
                // The legacy payload is a width-2 hex length field followed by the Windows-1252
                // text bytes. For "Hi", Hex.format receives 2, the byte count of the encoded text.
                sb.append(Hex.format(TextEncoding.Companion.encode(text.text, TextEncoding.WINDOWS_1252).length, 2));
                draw(type, frame, ByteArrays.concat(TextEncoding.Companion.encode(sb.toString(), EncodingSettings.Companion.current()), TextEncoding.Companion.encode(text.text, TextEncoding.WINDOWS_1252)));
                return;
            }
            // Reached only for sizes strictly above 25.5 pt, since exactly 25.5 passes the <=
            // test; the payload layout matches the small-text case.
            ScreenElement.Type type2 = ScreenElement.Type.LEGACY_BIG_TEXT;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(Hex.format(TextEncoding.Companion.encode(text.text, TextEncoding.WINDOWS_1252).length, 2));
            draw(type2, frame, ByteArrays.concat(TextEncoding.Companion.encode(sb2.toString(), EncodingSettings.Companion.current()), TextEncoding.Companion.encode(text.text, TextEncoding.WINDOWS_1252)));
            return;
        }
        // The non-legacy payload is concatenated in this order: alignment ordinal (width 1), font
        // name, font size in points (width 2), spacing (width 2), text byte length (width 2), then
        // the text bytes.
        ScreenElement.Type type3 = ScreenElement.Type.TEXT;
        StringBuilder sb3 = new StringBuilder();
        sb3.append(Hex.format(text.alignment.ordinal(), 1));
        TextEncoding.Companion encoding = TextEncoding.Companion;
        byte[] bytes = encoding.encode(sb3.toString(), EncodingSettings.Companion.current());
        String fontName = text.font.getName();
        byte[] withFont = ByteArrays.concat(bytes, encoding.encode(fontName, EncodingSettings.Companion.current()));
        StringBuilder sb4 = new StringBuilder();
        // The size is converted to points with Size.Companion.toPt, unlike spacing, which is
        // resolved with a null context.
        sb4.append(Hex.format(Numbers.toInt(Size.Companion.toPt(text.fontSize).getValue()), 2));
        byte[] bytes2 = ByteArrays.concat(withFont, encoding.encode(sb4.toString(), EncodingSettings.Companion.current()));
        StringBuilder sb5 = new StringBuilder();
        sb5.append(Hex.format(Numbers.toInt(text.spacing.resolve(null).getValue()), 2));
        byte[] bytes3 = ByteArrays.concat(bytes2, encoding.encode(sb5.toString(), EncodingSettings.Companion.current()));
        // The length is taken from the same Windows-1252 encoding appended next, so it matches the
        // trailing byte count.
        byte[] bytes4 = ByteArrays.concat(bytes3, encoding.encode(Hex.format(encoding.encode(text.text, TextEncoding.WINDOWS_1252).length, 2), EncodingSettings.Companion.current()));
        draw(type3, frame, ByteArrays.concat(bytes4, encoding.encode(text.text, TextEncoding.WINDOWS_1252)));
    }

    @Override
    public final void drawRect(Rect frame, double firstValue, double secondValue, int option, Color firstColor, Color secondColor) throws Throwable {
        NullChecks.checkNotNull(frame, "");
        NullChecks.checkNotNull(firstColor, "");
        NullChecks.checkNotNull(secondColor, "");
        // Legacy rects carry an empty payload, so both values and both colors are dropped.
        if (this.source.isLegacy()) {
            draw(ScreenElement.Type.LEGACY_RECT, frame, new byte[0]);
            return;
        }
        ScreenElement.Type type = ScreenElement.Type.RECT;
        StringBuilder sb = new StringBuilder();
        // The fields are firstValue and secondValue as width-2 hex, a constant 0 of width 1, then
        // the two color codes as width-1 hex.
        sb.append(Hex.format(Numbers.toInt(firstValue), 2));
        TextEncoding.Companion encoding = TextEncoding.Companion;
        byte[] bytes = encoding.encode(sb.toString(), EncodingSettings.Companion.current());
        byte[] bytes2 = ByteArrays.concat(bytes, encoding.encode(Hex.format(Numbers.toInt(secondValue), 2), EncodingSettings.Companion.current()));
        byte[] bytes3 = ByteArrays.concat(bytes2, encoding.encode(Hex.format(0, 1), EncodingSettings.Companion.current()));
        byte[] bytes4 = ByteArrays.concat(bytes3, encoding.encode(Hex.format(firstColor.getCode(), 1), EncodingSettings.Companion.current()));
        draw(type, frame, ByteArrays.concat(bytes4, encoding.encode(Hex.format(secondColor.getCode(), 1), EncodingSettings.Companion.current())));
    }

    @Override
    public final void drawIcon(Rect frame, int icon) throws Throwable {
        NullChecks.checkNotNull(frame, "");
        StringBuilder sb = new StringBuilder();
        // The payload is only the icon number formatted at width 2.
        sb.append(Hex.format(icon, 2));
        draw(ScreenElement.Type.ICON, frame, TextEncoding.Companion.encode(sb.toString(), EncodingSettings.Companion.current()));
    }

    @Override
    public final void drawBattery(Rect frame) throws Throwable {
        NullChecks.checkNotNull(frame, "");
        // The battery element needs no parameters beyond its type and frame.
        draw(ScreenElement.Type.BATTERY, frame, new byte[0]);
    }

    private void draw(ScreenElement.Type type, Rect frame, byte[] data) throws Throwable {
        if (!this.ready) {
            throw new CanvasNotReadyException("Canvas not ready for drawing. Did you directly call view.draw?");
        }
        // Screen coordinates are limited to 255 in both directions
        if (frame.getX() + frame.getWidth() > 255.0 || frame.getY() + frame.getHeight() > 255.0) {
            StringBuilder sb = new StringBuilder("Rect ");
            sb.append(frame);
            sb.append(" is too big for the screen. Please use a smaller frame or check for bug in layout system.");
            // The check is strictly greater than 255. For example, x 200 with width 55 reaches 255
            // and passes, while width 60 reaches 260 and throws.
            throw new LayoutException(sb.toString(), null);
        }
        addElement(this.source, type, frame, data, this.elements, this);
    }

    private static void addElement(Display display, ScreenElement.Type type, Rect frame, byte[] data, List<SetMultipleElementsRequest.Element> list, DrawingCanvas canvas) {
        NullChecks.checkNotNull(type, "");
        NullChecks.checkNotNull(frame, "");
        NullChecks.checkNotNull(data, "");
        NullChecks.checkNotNull(canvas, "");
        // Both indices are read before either add, so the first element on an empty display gets 0
        // for each. The CanvasRef links the element back to the canvas that drew it.
        SetMultipleElementsRequest.Element element = new SetMultipleElementsRequest.Element(display.screenId, display.elements.size(), type, frame, data, false, false, list.size(), new CanvasRef(canvas));
        display.elements.add(element);
        list.add(element);
    }

    @Override
    public final void clear() {
        // Removal is by element from the shared display list, so elements from other canvases
        // stay. The local list is then cleared so a later clear does not remove the same elements
        // again.
        for (SetMultipleElementsRequest.Element element : this.elements) {
            Display display = this.source;
            NullChecks.checkNotNull(element, "");
            display.elements.remove(element);
        }
        this.elements.clear();
    }

    @Override
    public final void beginDrawing() {
        this.ready = true;
    }

    @Override
    public final void endDrawing() {
        this.ready = false;
    }

    @Override
    public final String toString() {
        // The summary reports how many elements this canvas holds and its current frame.
        StringBuilder sb = new StringBuilder("Canvas Elements: ");
        sb.append(this.elements.size());
        sb.append(" Rect: ");
        sb.append(this.frame);
        return sb.toString();
    }
}
