package o;

/** Base of the drop-down list views. */
public class BaseListView {
}
