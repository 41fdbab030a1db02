package app;

/**
 * Values a ConfigSnapshot is built from; the static readers are how the snapshot reads them.
 */
public final class ConfigSnapshotBuilder {
    private String name;
    private String type;
    private String description;
    private String url;
    private DataElement rawData;
    private String id;
    private Boolean enabled;
    private Boolean visible;
    private Boolean checked;
    private Integer priority;
    private Integer order;

    static String name(ConfigSnapshotBuilder b) { return b.name; }
    static String type(ConfigSnapshotBuilder b) { return b.type; }
    static String description(ConfigSnapshotBuilder b) { return b.description; }
    static String url(ConfigSnapshotBuilder b) { return b.url; }
    static DataElement rawData(ConfigSnapshotBuilder b) { return b.rawData; }
    static String id(ConfigSnapshotBuilder b) { return b.id; }
    static Boolean enabled(ConfigSnapshotBuilder b) { return b.enabled; }
    static Boolean visible(ConfigSnapshotBuilder b) { return b.visible; }
    static Boolean checked(ConfigSnapshotBuilder b) { return b.checked; }
    static Integer priority(ConfigSnapshotBuilder b) { return b.priority; }
    static Integer order(ConfigSnapshotBuilder b) { return b.order; }
}
