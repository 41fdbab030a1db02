package evolve;

import java.util.HashMap;
import java.util.Map;

import o.Logger;
import o.Task;

/**
 * The display of a connected HS 50: its input mode, the layout shown and the values filled into
 * the layout's named elements. Every change is rendered and handed to the screen sink.
 */
public class BelrivioDisplay {
    /**
     * Receives each rendered screen (the layout with its values filled in) and the input mode.
     */
    public interface ScreenSink {
        void show(String screen, BelrivioInput.Mode mode) throws Exception;
    }

    private final ScreenSink sink;
    private BelrivioInput.Mode inputMode = BelrivioInput.Mode.ButtonAndTouch;
    private BelrivioLayoutLoader.Layout layout;
    final Map<String, String> params = new HashMap<>();

    public BelrivioDisplay(ScreenSink sink) {
        this.sink = sink;
    }

    public BelrivioInput.Mode getInputMode() {
        return inputMode;
    }

    public BelrivioLayoutLoader.Layout getLayout() {
        return layout;
    }

    /**
     * Setting the same mode does nothing; a new mode is sent with the current screen.
     */
    public void setInputMode(BelrivioInput.Mode mode) {
        if (inputMode != mode) {
            inputMode = mode;
            if (layout != null) {
                render();
            }
        }
    }

    /**
     * Sets a new layout and its values. With reset the old values are dropped first.
     */
    public Task<BelrivioLayoutLoader.Layout> setLayout(BelrivioLayoutLoader.Layout newLayout, Map<String, String> values, boolean reset) {
        Task<BelrivioLayoutLoader.Layout> task = new Task<>();
        synchronized (this) {
            layout = newLayout;
            applyParams(values, reset);
        }
        try {
            render();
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
        synchronized (this) {
            applyParams(values, reset);
        }
        try {
            if (layout != null) {
                render();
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

    private void render() {
        String screen;
        synchronized (this) {
            screen = layout.render(params);
        }
        try {
            sink.show(screen, inputMode);
        } catch (Exception e) {
            Logger.error("BelrivioDisplay.render() failed to send the screen: " + e);
            throw new IllegalStateException(e);
        }
    }
}
