/*
 * Holds configuration values copied once from a ConfigSnapshotBuilder: five strings, three
 * Booleans, two Integers and a DataElement. Every field is final and set only in the constructor,
 * so a snapshot never changes after creation, and each getter just returns its field. The
 * constructor is package-private, so code outside the package cannot create one directly.
 */
package app;

public final class ConfigSnapshot {
    private final String description;
    private final String id;
    private final String name;
    private final String type;
    private final String url;
    private final Boolean visible;
    private final Boolean checked;
    private final Boolean enabled;
    private final DataElement rawData;
    private final Integer order;
    private final Integer priority;

    public final String getUrl() {
        return this.url;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    public final String getName() {
        return this.name;
    }

    public final Integer getOrder() {
        return this.order;
    }

    public final Integer getPriority() {
        return this.priority;
    }

    /**
     * The Boolean and Integer getters return boxed values; unboxing one throws
     * NullPointerException if the builder left that value null.
     */
    public final Boolean isVisible() {
        return this.visible;
    }

    public final Boolean isChecked() {
        return this.checked;
    }

    public final Boolean isEnabled() {
        return this.enabled;
    }

    public final DataElement getRawData() {
        return this.rawData;
    }

    /**
     * Copies each value through the builder's static accessors, one per field; the marker argument
     * is never read. A new field needs an accessor on the builder and a matching line here.
     */
    ConfigSnapshot(ConfigSnapshotBuilder builder, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.name = ConfigSnapshotBuilder.name(builder);
        this.type = ConfigSnapshotBuilder.type(builder);
        this.description = ConfigSnapshotBuilder.description(builder);
        this.url = ConfigSnapshotBuilder.url(builder);
        this.rawData = ConfigSnapshotBuilder.rawData(builder);
        this.id = ConfigSnapshotBuilder.id(builder);
        this.enabled = ConfigSnapshotBuilder.enabled(builder);
        this.visible = ConfigSnapshotBuilder.visible(builder);
        this.checked = ConfigSnapshotBuilder.checked(builder);
        this.priority = ConfigSnapshotBuilder.priority(builder);
        this.order = ConfigSnapshotBuilder.order(builder);
    }
}
