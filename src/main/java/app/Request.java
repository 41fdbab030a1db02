package app;

/**
 * Request fields as a RequestBuilder held them when build ran; unset fields are null.
 */
public final class Request {
    public final String label;
    public final String value;
    public final String text;
    public final FixedList items;
    public final Integer count;
    public final Integer limit;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean flag;
    public final String tag;
    public final String key;

    Request(RequestBuilder builder, Object unused) {
        this.label = RequestBuilder.getLabel(builder);
        this.value = RequestBuilder.getValue(builder);
        this.text = RequestBuilder.getText(builder);
        this.items = RequestBuilder.getItems(builder);
        this.count = RequestBuilder.getCount(builder);
        this.limit = RequestBuilder.getLimit(builder);
        this.enabled = RequestBuilder.getEnabled(builder);
        this.visible = RequestBuilder.getVisible(builder);
        this.flag = RequestBuilder.getFlag(builder);
        this.tag = RequestBuilder.getTag(builder);
        this.key = RequestBuilder.getKey(builder);
    }
}
