/*
 * Listens for log entries and acts only on SchemaLog entries whose tag is this listener's own
 * target and whose target key passes KeyChecks.isValid. For matching entries it reads the user
 * info, protocol and device extensions carried by the schema log.
 */
package o;

public final class TargetLogListener extends LogListener {
    private final LogTarget target;
    private final PropertySet properties = new PropertySet();
    private String userId;
    private String version;
    private String name;
    private boolean enabled;
    private String locale;

    TargetLogListener(LogTarget target) {
        this.target = target;
    }

    @Override
    public final void onLog(LogEntry entry) {
        // Entries of any other type are ignored.
        if (entry instanceof SchemaLog) {
            Object tag = entry.getTag();
            LogTarget target = this.target;
            // The tag is matched by reference identity rather than equals, so only entries tagged
            // with this exact target object pass.
            if (tag == target) {
                LogTarget parent = target.parent;
                if (KeyChecks.isValid(target.getKey())) {
                    SchemaLog schemaLog = (SchemaLog) entry;
                    AppExtension userInfo = schemaLog.extensions.userInfo;
                    ProtocolInfo protocol = schemaLog.extensions.protocol;
                    DeviceInfo device = schemaLog.extensions.device;
                    LogTarget parent1 = this.target.parent;
                    LogTarget parent2 = this.target.parent;
                    LogTarget parent3 = this.target.parent;
                    LogTarget parent4 = this.target.parent;
                }
            }
        }
    }
}
