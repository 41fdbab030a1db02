package evolve;

import com.belrivio.core.shared.layout.BelrivioLayout;
import com.belrivio.core.shared.layout.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import app.CanvasRenderer;
import app.Display;
import app.TextSpec;
import o.Color;
import o.DisplayDevice;
import o.DisplaySize;
import o.GlyphWidthTable;
import o.TextMetrics;
import o.Layer;
import o.LayoutException;
import o.LayoutListener;
import o.LayoutRoot;
import o.Logger;
import o.Rect;
import o.SetMultipleElementsRequest;
import o.Task;

/**
 * The display of a connected HS 50: its input mode, the layout shown and the values of the
 * layout's named views. Each change lays the layout out on the 200 x 200 pixel screen, draws its
 * visible views as screen elements and hands them to the sink in SetMultipleElements requests.
 */
public class BelrivioDisplay implements LayoutListener {
    /**
     * Receives each request for the device: its label and its payload.
     */
    public interface ScreenSink {
        void send(String label, byte[] payload) throws Exception;
    }

    /** The screen layouts are drawn on (the first of the device's screens 2, 3 and 4). */
    static final int SCREEN_ID = 2;

    private final ScreenSink sink;
    private final DisplayDevice device;
    private final Display screen = new Display(SCREEN_ID, false);
    private final Map<View, CanvasRenderer> canvases = new IdentityHashMap<>();
    private BelrivioInput.Mode inputMode = BelrivioInput.Mode.ButtonAndTouch;
    private BelrivioLayout layout;
    private int sentElements;
    final Map<String, String> params = new HashMap<>();

    public BelrivioDisplay(ScreenSink sink) {
        this.sink = sink;
        TextMetrics font = new GlyphWidthTable();
        this.device = new DisplayDevice(new DisplaySize(1.54, 1.54, 200.0, 200.0), Collections.singletonMap(font.getFontName(), font));
    }

    public BelrivioInput.Mode getInputMode() {
        return inputMode;
    }

    public BelrivioLayout getLayout() {
        return layout;
    }

    /**
     * Setting the same mode does nothing; a new mode takes effect with the next screen.
     */
    public void setInputMode(BelrivioInput.Mode mode) {
        inputMode = mode;
    }

    /**
     * Sets a new layout and its values. With reset the old values are dropped first.
     */
    public Task<BelrivioLayout> setLayout(BelrivioLayout newLayout, Map<String, String> values, boolean reset) {
        Task<BelrivioLayout> task = new Task<>();
        try {
            synchronized (this) {
                if (layout != null) {
                    layout.reset();
                }
                layout = newLayout;
                canvases.clear();
                applyParams(values, reset);
                render();
            }
            task.complete(newLayout);
        } catch (Exception e) {
            task.fail(e);
        }
        return task;
    }

    /**
     * Changes values of the current layout without loading another one.
     */
    public Task<Object> setScreenInfo(Map<String, String> values, boolean reset) {
        Task<Object> task = new Task<>();
        try {
            synchronized (this) {
                applyParams(values, reset);
                if (layout != null) {
                    render();
                }
            }
            task.complete(layout);
        } catch (Exception e) {
            task.fail(e);
        }
        return task;
    }

    private void applyParams(Map<String, String> values, boolean reset) {
        if (reset) {
            params.clear();
        }
        params.putAll(values);
    }

    /**
     * Fills in the values, lays the layout out until no frame changes, draws every visible view
     * and sends the elements, followed by null elements for those of the last screen left over.
     */
    private void render() throws Exception {
        List<View> views = new ArrayList<>();
        collect(layout, views);
        for (View view : views) {
            if (view.getName() != null && params.containsKey(view.getName())) {
                view.setValue(params.get(view.getName()));
            }
            if (view.getMarginsProvider() == null) {
                CanvasRenderer canvas = new CanvasRenderer(screen, Collections.emptyMap());
                canvases.put(view, canvas);
                view.setMarginsProvider(new CanvasLayer(canvas));
            }
        }
        layout.setLayoutListener(this);
        layout.getMarginsProvider().setFrame(new Rect(0.0, 0.0, device.display.pxx, device.display.pxy));
        for (int pass = 0; pass < 10; pass++) {
            List<Rect> before = frames(views);
            layout.layout();
            if (before.equals(frames(views))) {
                break;
            }
        }
        screen.elements.clear();
        for (View view : views) {
            CanvasRenderer canvas = canvases.get(view);
            canvas.clear();
            if (view.isHidden()) {
                continue;
            }
            canvas.beginDrawing();
            try {
                Task<kotlin.Unit> drawn = view.render();
                Throwable error = drawn.deferred.isCompleted() ? drawn.deferred.getCompletionExceptionOrNull() : new LayoutException("Drawing did not finish: " + view.debugDescription(), null);
                if (error != null) {
                    throw new LayoutException("Could not draw " + view.debugDescription(), error);
                }
            } finally {
                canvas.endDrawing();
            }
        }
        Logger.debug("BelrivioDisplay.render() " + layout + " drawn in " + screen.elements.size() + " elements");
        List<SetMultipleElementsRequest.Element> elements = new ArrayList<>(screen.elements);
        for (int i = elements.size(); i < sentElements; i++) {
            elements.add(SetMultipleElementsRequest.Element.Companion.create(SCREEN_ID, i));
        }
        // Elements go in order into requests below the size limit; one element over it alone
        // refuses the whole screen before anything is sent.
        List<SetMultipleElementsRequest> requests = new ArrayList<>();
        SetMultipleElementsRequest request = new SetMultipleElementsRequest(null);
        for (SetMultipleElementsRequest.Element element : elements) {
            if (!request.add(element)) {
                if (!request.getElements().isEmpty()) {
                    requests.add(request);
                }
                request = new SetMultipleElementsRequest(null);
                if (!request.add(element)) {
                    throw new LayoutException("Element " + element + " is too big for a SetMultipleElements request", null);
                }
            }
        }
        if (!request.getElements().isEmpty()) {
            requests.add(request);
        }
        for (SetMultipleElementsRequest next : requests) {
            send(next);
        }
        sentElements = screen.elements.size();
    }

    private void send(SetMultipleElementsRequest request) throws Exception {
        Logger.debug("BelrivioDisplay.send() " + request.getKey());
        sink.send(request.getLabel(), request.getPayload().bytes);
    }

    private static void collect(View view, List<View> views) {
        views.add(view);
        for (View child : view.getChildren()) {
            collect(child, views);
        }
    }

    private static List<Rect> frames(List<View> views) {
        List<Rect> frames = new ArrayList<>();
        for (View view : views) {
            frames.add(view.getMarginsProvider().getFrame());
        }
        return frames;
    }

    @Override
    public void willLayout(View view) {
    }

    /** Layout runs in passes over the whole tree in render, so a single view is not queued. */
    @Override
    public void setNeedsLayout(View view) {
    }

    @Override
    public void setNeedsDisplay(View view) {
    }

    @Override
    public LayoutRoot root() {
        return null;
    }

    @Override
    public boolean isTouchEnabled() {
        return inputMode == BelrivioInput.Mode.ButtonAndTouch;
    }

    @Override
    public DisplayDevice deviceInfo() {
        return device;
    }

    /**
     * A view's place on the screen and its drawings, made on its own canvas.
     */
    private static final class CanvasLayer implements Layer {
        private final CanvasRenderer canvas;

        CanvasLayer(CanvasRenderer canvas) {
            this.canvas = canvas;
        }

        @Override
        public CanvasRenderer getCanvas() {
            return canvas;
        }

        @Override
        public Rect getFrame() {
            return canvas.getFrame();
        }

        @Override
        public void setFrame(Rect frame) {
            canvas.setFrame(frame);
        }

        @Override
        public void remove() {
            canvas.clear();
        }

        @Override
        public void drawRect(Rect rect, Color fillColor) {
            try {
                canvas.drawRect(rect, 0.0, 0.0, 0, fillColor, Color.NONE);
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void drawText(Rect rect, TextSpec text) {
            try {
                canvas.drawText(rect, text);
            } catch (RuntimeException e) {
                throw e;
            } catch (Throwable e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
