/*
 * Fluent builder for Request. Each setter stores one optional field and returns this for chaining,
 * build hands the builder itself to Request, and the static package-level accessors read its
 * private fields back. Fields that are never set stay null.
 */
package app;

public final class RequestBuilder {
    private String label;
    private String value;
    private String text;
    private FixedList items;
    private Integer count;
    private Integer limit;
    private Boolean enabled;
    private Boolean visible;
    private Boolean flag;
    private String tag;
    private String key;

    public final RequestBuilder setLimit(Integer num) {
        // The argument is only unboxed; the limit is always 10.
        num.intValue();
        this.limit = 10;
        return this;
    }

    public final Request build() {
        // Only setLimit with a non-null argument makes limit non-null, and then it is always 10;
        // other unset fields reach Request as null.
        return new Request(this, null);
    }

    public final RequestBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public final RequestBuilder setCount(Integer count) {
        this.count = count;
        return this;
    }

    public final RequestBuilder setValue(String value) {
        this.value = value;
        return this;
    }

    public final RequestBuilder setText(String text) {
        this.text = text;
        return this;
    }

    /**
     * Stores the given list reference itself; no copy is made here.
     */
    public final RequestBuilder setItems(FixedList list) {
        this.items = list;
        return this;
    }

    public final RequestBuilder setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final RequestBuilder setVisible(Boolean visible) {
        this.visible = visible;
        return this;
    }

    public final RequestBuilder setFlag(Boolean flag) {
        this.flag = flag;
        return this;
    }

    public final RequestBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public final RequestBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    /**
     * These static accessors take the builder, so package code can read the private fields without
     * public getters; each returns null for a field never set.
     */
    static String getLabel(RequestBuilder requestBuilder) {
        return requestBuilder.label;
    }

    static String getValue(RequestBuilder requestBuilder) {
        return requestBuilder.value;
    }

    static String getText(RequestBuilder requestBuilder) {
        return requestBuilder.text;
    }

    static String getTag(RequestBuilder requestBuilder) {
        return requestBuilder.tag;
    }

    static String getKey(RequestBuilder requestBuilder) {
        return requestBuilder.key;
    }

    static Integer getCount(RequestBuilder requestBuilder) {
        return requestBuilder.count;
    }

    static Integer getLimit(RequestBuilder requestBuilder) {
        return requestBuilder.limit;
    }

    static Boolean getEnabled(RequestBuilder requestBuilder) {
        return requestBuilder.enabled;
    }

    static Boolean getVisible(RequestBuilder requestBuilder) {
        return requestBuilder.visible;
    }

    static Boolean getFlag(RequestBuilder requestBuilder) {
        return requestBuilder.flag;
    }

    static FixedList getItems(RequestBuilder requestBuilder) {
        return requestBuilder.items;
    }
}
