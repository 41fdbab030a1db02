package o;

import java.util.Collection;
import java.util.List;

public interface WidgetRepository {
    /**
     * Selection starts from startWidget and is driven by the predicate over WidgetItem values.
     */
    Collection<MeasureWidget> query(MeasureWidget startWidget, Callback1<? super WidgetItem, Boolean> predicate);

    List<WidgetSpec> describe(MeasureWidget measureWidget);
}
